/*
 * Builds a button as a horizontal, centered layout that holds a label and a progress bar inflated
 * from a layout resource, with the same state-based background and text colors as the plain
 * button. XML attributes apply in order: text appearance, then explicit text and size, then corner
 * style and colors, so later values on the label overwrite earlier ones. The progress bar is sized
 * from the label's text size and tinted with the normal text color. Callers show the progress
 * while work runs and hide it when the work ends.
 */
package com.rendatix.elke.widget.button

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.rendatix.elke.widget.CornerStyle
import com.rendatix.elke.widget.button.design.ElkeButtonBackgroundDesign
import com.rendatix.elke.widget.button.design.ElkeButtonTextDesign
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.isVisible
import com.rendatix.elke.widget.extension.use
import com.rendatix.elke.widget.extension.visible
import com.rendatix.library.R

class ElkeProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.elkeButtonStyle
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this design is built
     * before the layout is inflated.
     */
    private val elkeButtonBackgroundDesign = ElkeButtonBackgroundDesign(this)
    private val elkeButtonTextDesign: ElkeButtonTextDesign
    /**
     * Both getters run findViewById on every access, so they work only after init has inflated the
     * layout, and each access searches the view tree.
     */
    private val label: TextView get() = findViewById(R.id.label)
    private val progressBar: ProgressBar get() = findViewById(R.id.progressBar)

    init {
        // This must run first, because every later step reaches the label or the progress bar
        // through those lookups.
        LayoutInflater.from(context).inflate(R.layout.view_elke_progress_button, this, true)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Animates the layout change when the progress bar is shown or hidden.
        layoutTransition = LayoutTransition()
        label.typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold)
        // The text design gets the label rather than this layout, so the state colors apply to the
        // label's text.
        elkeButtonTextDesign = ElkeButtonTextDesign(label)
        attrs?.let { extractAttrs(attrs) }
    }

    var text: CharSequence
        get() = label.text
        set(value) {
            label.text = value
        }

    /**
     * The value is in pixels, and setting it also resizes the progress bar to match.
     */
    var textSize: Float
        get() = label.textSize
        set(value) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
            updateProgressBarSize(value)
        }

    var cornerStyle: CornerStyle
        get() = elkeButtonBackgroundDesign.buttonCornerStyle
        set(value) {
            elkeButtonBackgroundDesign.buttonCornerStyle = value
        }

    fun setBackgroundColors(
        @ColorInt normalColor: Int,
        @ColorInt pressedColor: Int,
        @ColorInt disabledColor: Int,
        @ColorInt normalBorderColor: Int,
        @ColorInt disabledBorderColor: Int
    ) {
        with(elkeButtonBackgroundDesign) {
            this.normalColor = normalColor
            this.pressedColor = pressedColor
            this.disableColor = disabledColor
            this.normalBorderColor = normalBorderColor
            this.disableBorderColor = disabledBorderColor
        }
    }

    fun setTextColors(
        @ColorInt normalTextColor: Int,
        @ColorInt pressedTextColor: Int,
        @ColorInt disabledTextColor: Int
    ) {
        elkeButtonTextDesign.setTextColors(
            normalTextColor,
            pressedTextColor,
            disabledTextColor
        )
        // Only the normal color tints the spinner. mutate() gives this bar its own drawable state,
        // so the filter does not spread to other views that share the drawable. MULTIPLY scales
        // each pixel by the color, so white parts take the color exactly.
        progressBar.indeterminateDrawable?.run {
            mutate()
            setColorFilter(normalTextColor, PorterDuff.Mode.MULTIPLY)
        }
    }

    fun showProgress() {
        // Leaves isClickable unchanged. Clicks are blocked by the click wrapper, not here.
        progressBar.visible()
    }

    fun hideProgress() {
        progressBar.gone()
        // Turns back on the clicks that the click wrapper blocked.
        isClickable = true
    }

    var isProgressVisible: Boolean
        get() = progressBar.isVisible()
        set(value) {
            if (value) {
                progressBar.visible()
            } else {
                progressBar.gone()
                // This makes the button clickable again after a click, as hideProgress() does, so
                // later clicks stay blocked until progress is turned off.
                isClickable = true
            }
        }

    @Deprecated("use setBackgroundColors", level = DeprecationLevel.ERROR)
    override fun setBackgroundColor(color: Int) {
        error("User setBackgroundColors function")
    }

    private fun extractAttrs(attrs: AttributeSet) {
        getStyleAttributes(attrs).use {
            // Text appearance goes first so that an explicit android:textSize, read next,
            // overrides the size it sets.
            extractTextAppearance(it)
            extractTextFieldProps(it)
            extractButtonColors(it)
        }
    }

    private fun extractButtonColors(attrs: TypedArray) {
        attrs.run {
            // Unset colors fall back to UNDEFINED, as in the plain button.
            val normalBackground =
                getColor(R.styleable.ElkeProgressButton_buttonNormalBackgroundColor, UNDEFINED)
            val pressedBackground =
                getColor(R.styleable.ElkeProgressButton_buttonPressedBackgroundColor, UNDEFINED)
            val disabledBackground =
                getColor(R.styleable.ElkeProgressButton_buttonDisabledBackgroundColor, UNDEFINED)
            val normalBorder =
                getColor(R.styleable.ElkeProgressButton_buttonNormalBorderColor, UNDEFINED)
            val disabledBorder =
                getColor(R.styleable.ElkeProgressButton_buttonDisabledBorderColor, UNDEFINED)
            val normalText =
                getColor(R.styleable.ElkeProgressButton_buttonNormalTextColor, UNDEFINED)
            val pressedText =
                getColor(R.styleable.ElkeProgressButton_buttonPressedTextColor, UNDEFINED)
            val disabledText =
                getColor(R.styleable.ElkeProgressButton_buttonDisabledTextColor, UNDEFINED)

            val cornerStyle =
                getInteger(R.styleable.ElkeProgressButton_cornerStyle, CornerStyle.SQUARE.ordinal)
            // The integer picks a CornerStyle by position and defaults to SQUARE. A value past the
            // last constant throws.
            this@ElkeProgressButton.cornerStyle = CornerStyle.values()[cornerStyle]

            this@ElkeProgressButton.setBackgroundColors(
                normalBackground,
                pressedBackground,
                disabledBackground,
                normalBorder,
                disabledBorder
            )

            this@ElkeProgressButton.setTextColors(normalText, pressedText, disabledText)
        }
    }

    private fun extractTextFieldProps(attrs: TypedArray) {
        // A missing android:text makes getString return null, in which case the text is set to
        // empty.
        text = attrs.getString(R.styleable.ElkeProgressButton_android_text) ?: ""

        // The check keeps the text appearance's size when android:textSize is absent, instead of
        // setting it to 0 px.
        if (attrs.hasValue(R.styleable.ElkeProgressButton_android_textSize)) {
            textSize = attrs.getDimensionPixelSize(
                R.styleable.ElkeProgressButton_android_textSize,
                0
            ).toFloat()
        }
    }

    private fun extractTextAppearance(attrs: TypedArray) {
        // Is -1 when no text appearance is given, and it is passed to setTextAppearance either
        // way.
        val textAppearance =
            attrs.getResourceId(R.styleable.ElkeProgressButton_android_textAppearance, -1)

        // The overload without a Context arrived in API 23, and the Context form is deprecated
        // from then on. Both paths resize the bar from the resulting text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            label.setTextAppearance(textAppearance)
            updateProgressBarSize(label.textSize)
        } else {
            label.setTextAppearance(context, textAppearance)
            updateProgressBarSize(label.textSize)
        }
    }

    private fun getStyleAttributes(attrs: AttributeSet?): TypedArray {
        // Uses the same style chain as the plain button, read through the ElkeProgressButton
        // attribute set.
        return context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ElkeProgressButton,
            R.attr.elkeButtonStyle,
            R.style.Widget_Elke_Button_Primary_Active
        )
    }

    /**
     * Makes the bar a square whose side is the text size plus button_extraIconSize. For example,
     * 42 px text with a 6 px extra size gives 48 × 48. toInt() drops any fraction, and
     * requestLayout applies the new size.
     */
    private fun updateProgressBarSize(size: Float) {
        progressBar.layoutParams.run {
            val newSize =
                size.toInt() + resources.getDimensionPixelSize(R.dimen.button_extraIconSize)
            width = newSize
            height = newSize
        }
        progressBar.requestLayout()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (!enabled) {
            // This hides the bar and restores isClickable, which ends any click block.
            hideProgress()
        }
    }

    // Disables further clicks until the progress is hidden again
    override fun setOnClickListener(listener: OnClickListener?) {
        // The wrapper clears isClickable before the listener runs; hideProgress(), setting
        // isProgressVisible to false or setEnabled(false) turns it back on.
        super.setOnClickListener {
            isClickable = false
            listener?.onClick(it)
        }
    }

    companion object {
        /**
         * Color fallback for unset attributes. As an ARGB int, 0 is fully transparent.
         */
        const val UNDEFINED = 0
    }
}
