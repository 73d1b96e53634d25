/*
 * Tints a TextView's compound drawables with a colour state list built from three tint properties.
 * The properties are read only when tintDrawables runs, so call it again after changing them or
 * replacing the drawables.
 */
package com.rendatix.elke.widget.button.design

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.rendatix.elke.widget.dsl.ColorStateListBuilder
import com.rendatix.elke.widget.dsl.ColorStateListBuilder.State

class ElkeButtonDrawableDesign(private val textView: TextView) {

    var normalTint: Int = 0
    var pressedTint: Int = 0
    var disabledTint: Int = 0

    fun tintDrawables() {
        val colorState = ColorStateListBuilder.colorStateList {
            state {
                State.DEFAULT toColor normalTint
                State.PRESSED toColor pressedTint
            }
            stateNot { State.ENABLED toColor disabledTint }
        }
        setDrawablesColor(textView.compoundDrawables, colorState)
        // Covers both the absolute and the relative (start/end) drawable slots; empty slots are
        // skipped.
        setDrawablesColor(TextViewCompat.getCompoundDrawablesRelative(textView), colorState)
    }

    private fun setDrawablesColor(drawables: Array<Drawable?>, color: ColorStateList) {
        drawables.forEach {
            // mutate gives the drawable its own state, so the tint does not spread to other users
            // of the same resource.
            it?.mutate()?.let {
                DrawableCompat.setTintList(it, color)
            }
        }
    }
}
