/*
 * Draws a themed button whose background, border, text and compound-drawable colors change with
 * its state, and hands that styling to three design helpers built from this view. Construction
 * loads the font, creates the helpers and only then reads XML attributes, because applying those
 * attributes writes into the helpers. Text colors also become the drawable tints, so icons follow
 * the label. Each click clears isClickable, and the next draw or window visibility change sets it
 * again from the current visibility.
 */
package com.rendatix.elke.widget.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.rendatix.elke.widget.CornerStyle
import com.rendatix.elke.widget.button.design.ElkeButtonBackgroundDesign
import com.rendatix.elke.widget.button.design.ElkeButtonDrawableDesign
import com.rendatix.elke.widget.button.design.ElkeButtonTextDesign
import com.rendatix.elke.widget.extension.use
import com.rendatix.library.R

class ElkeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.elkeButtonStyle
) :
    AppCompatButton(context, attrs, defStyleAttr) {

    private val elkeButtonBackgroundDesign: ElkeButtonBackgroundDesign
    private val elkeButtonDrawableDesign: ElkeButtonDrawableDesign
    private val elkeButtonTextDesign: ElkeButtonTextDesign
    private var normalTextColor = Color.WHITE
    private var pressedTextColor = Color.WHITE
    private var disabledTextColor = Color.GRAY

    init {
        typeface = ResourcesCompat.getFont(context, R.font.opensans_semibold)
        elkeButtonBackgroundDesign = ElkeButtonBackgroundDesign(this)
        elkeButtonDrawableDesign = ElkeButtonDrawableDesign(this)
        elkeButtonTextDesign = ElkeButtonTextDesign(this)
        // Without attributes, as when the view is created from code, no colors or corner style are
        // applied until the public setters are called.
        attrs?.let { extractAttrs(attrs) }
    }

    /**
     * Copies the five colors into the background design. No pressed border color is taken.
     */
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

    /**
     * Keeps copies in this view's fields and passes the colors to the text design. It then reuses
     * them as drawable tints and tints at once, so drawables that are already set change right
     * away.
     */
    fun setTextColors(
        @ColorInt normalTextColor: Int,
        @ColorInt pressedTextColor: Int,
        @ColorInt buttonDisabledTextColor: Int
    ) {
        this.normalTextColor = normalTextColor
        this.pressedTextColor = pressedTextColor
        this.disabledTextColor = buttonDisabledTextColor

        elkeButtonTextDesign.setTextColors(
            normalTextColor,
            pressedTextColor,
            buttonDisabledTextColor
        )
        with(elkeButtonDrawableDesign) {
            this.normalTint = normalTextColor
            this.pressedTint = pressedTextColor
            this.disabledTint = buttonDisabledTextColor
            tintDrawables()
        }
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        // If the superclass constructor calls this before init has assigned the field, the field
        // is still null at runtime, and the safe call skips tinting.
        elkeButtonDrawableDesign?.tintDrawables()
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        elkeButtonDrawableDesign?.tintDrawables()
    }

    /**
     * Level ERROR stops Kotlin callers at compile time. Any call that still gets here, such as one
     * from Java, throws IllegalStateException.
     */
    @Deprecated("use setBackgroundColors", level = DeprecationLevel.ERROR)
    override fun setBackgroundColor(color: Int) {
        error("User setBackgroundColors function")
    }

    private fun extractAttrs(attrs: AttributeSet) {
        getStyleAttributes(attrs).use {
            // A color attribute that neither the view nor its style chain sets comes back as
            // UNDEFINED (0). As an ARGB int, 0 is fully transparent, and it is passed on
            // unchanged.
            val normalBackground =
                it.getColor(R.styleable.ElkeButton_buttonNormalBackgroundColor, UNDEFINED)
            val pressedBackground =
                it.getColor(R.styleable.ElkeButton_buttonPressedBackgroundColor, UNDEFINED)
            val disabledBackground =
                it.getColor(R.styleable.ElkeButton_buttonDisabledBackgroundColor, UNDEFINED)
            val normalBorder =
                it.getColor(R.styleable.ElkeButton_buttonNormalBorderColor, UNDEFINED)
            val disabledBorder =
                it.getColor(R.styleable.ElkeButton_buttonDisabledBorderColor, UNDEFINED)
            val normalText = it.getColor(R.styleable.ElkeButton_buttonNormalTextColor, UNDEFINED)
            val pressedText = it.getColor(R.styleable.ElkeButton_buttonPressedTextColor, UNDEFINED)
            val disabledText =
                it.getColor(R.styleable.ElkeButton_buttonDisabledTextColor, UNDEFINED)
            // The value is an index into CornerStyle.values(). When it is unset, SQUARE.ordinal is
            // read and maps back to SQUARE, and a value past the last constant throws
            // ArrayIndexOutOfBoundsException below.
            val cornerStyle =
                it.getInteger(R.styleable.ElkeButton_cornerStyle, CornerStyle.SQUARE.ordinal)

            setBackgroundColors(
                normalBackground,
                pressedBackground,
                disabledBackground,
                normalBorder,
                disabledBorder
            )

            setTextColors(normalText, pressedText, disabledText)
            this.cornerStyle = CornerStyle.values()[cornerStyle]
        }
    }

    var cornerStyle: CornerStyle
        get() = elkeButtonBackgroundDesign.buttonCornerStyle
        set(value) {
            elkeButtonBackgroundDesign.buttonCornerStyle = value
        }

    /**
     * Defaults come from the theme's elkeButtonStyle attribute, or from
     * Widget_Elke_Button_Primary_Active when the theme leaves that attribute unset. Values written
     * on the view itself win over both.
     */
    private fun getStyleAttributes(attrs: AttributeSet?): TypedArray {
        return context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ElkeButton,
            R.attr.elkeButtonStyle,
            R.style.Widget_Elke_Button_Primary_Active
        )
    }

    // Disables further clicks until the button becomes clickable again
    override fun setOnClickListener(listener: OnClickListener?) {
        // A null listener still installs the wrapper, so clicks still clear isClickable.
        super.setOnClickListener {
            isClickable = false
            listener?.onClick(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every draw turns clicks back on while the view is VISIBLE, so a click blocks clicks only
        // until the next draw. An INVISIBLE or GONE view stays non-clickable.
        isClickable = this.visibility == VISIBLE
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // This is the window's visibility, not the view's. Hiding the window turns clicks off, and
        // returning to VISIBLE turns them on even if a click had blocked them.
        isClickable = visibility == VISIBLE
    }

    companion object {
        const val UNDEFINED = 0
    }
}
