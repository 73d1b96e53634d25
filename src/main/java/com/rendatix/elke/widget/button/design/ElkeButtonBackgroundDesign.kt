/*
 * Builds a state-driven background for a view: three GradientDrawables for the disabled, pressed
 * and normal states are wrapped in a StateListDrawable and installed as the view's background
 * during construction. The property setters then restyle those same drawables in place, so changes
 * appear on the installed background without reassigning it. The corner style feeds one private
 * radius that is applied to all three shapes.
 */
package com.rendatix.elke.widget.button.design

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import com.rendatix.elke.widget.CornerStyle
import com.rendatix.library.R

class ElkeButtonBackgroundDesign(view: View) {

    private val resources: Resources = view.resources

    private val normalBackground = GradientDrawable()

    private val pressedBackground = GradientDrawable()

    private val disableBackground = GradientDrawable()

    init {
        // StateListDrawable uses the first matching entry, so the not-enabled entry must come
        // before pressed to keep a disabled view in its disabled look, and the wildcard must stay
        // last as the fallback.
        val stateList = StateListDrawable().apply {
            setExitFadeDuration(resources.getInteger(android.R.integer.config_shortAnimTime))
            addState(intArrayOf(-android.R.attr.state_enabled), disableBackground)
            addState(intArrayOf(android.R.attr.state_pressed), pressedBackground)
            addState(StateSet.WILD_CARD, normalBackground)
        }
        view.background = stateList
    }

    private var cornerRadius: Float = 0f
        set(value) {
            field = value
            normalBackground.cornerRadius = value
            pressedBackground.cornerRadius = value
            disableBackground.cornerRadius = value
        }

    var pressedColor: Int = 0
        set(value) {
            field = value
            pressedBackground.setColor(value)
        }

    var normalColor: Int = 0
        set(value) {
            field = value
            normalBackground.setColor(value)
        }

    var normalBorderColor: Int = 0
        set(value) {
            field = value
            // The stroke width comes from the button_borderLength dimension; only the normal and
            // disabled shapes ever get a border, while the pressed shape has none.
            normalBackground.setStroke(resources.getDimensionPixelSize(R.dimen.button_borderLength), value)
        }

    var disableColor: Int = 0
        set(value) {
            field = value
            disableBackground.setColor(value)
        }

    var disableBorderColor: Int = 0
        set(value) {
            field = value
            disableBackground.setStroke(resources.getDimensionPixelSize(R.dimen.button_borderLength), value)
        }

    var buttonCornerStyle: CornerStyle = CornerStyle.SQUARE
        set(value) {
            field = value
            cornerRadius = value.getCornerDimen(resources).toFloat()
        }

}
