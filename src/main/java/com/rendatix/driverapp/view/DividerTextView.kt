/*
 * Draws a horizontal divider line beside the text after the normal TextView drawing, using either
 * a drawable or a rectangle filled with dividerPaint. Gravity picks the layout: a line after the
 * text, a line before it, or two segments on either side of centred text. The space the text takes
 * is approximated by textSize rather than measured. All settings are read once during
 * construction, from XML attributes when given or otherwise from the theme's listDivider drawable.
 * After that, onDraw only reads them.
 */
package com.rendatix.driverapp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.rendatix.driverapp.R

class DividerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Set from dtv_divider or from the theme's listDivider; when null, onDraw draws a rectangle
     * with dividerPaint instead.
     */
    private var divider: Drawable? = null
    /**
     * Gap in pixels between the text area and each line segment; dtv_horizontalPadding overrides
     * it.
     */
    private var padding = 16
    private var dividerColor = Color.WHITE
    /**
     * Thickness in pixels of the rectangle drawn when there is no drawable; it has no effect when
     * a drawable is set.
     */
    private var dividerHeight = 2
    /**
     * Created in init(), which runs from the init block, so it exists before the first onDraw; its
     * colour starts as the text colour.
     */
    private lateinit var dividerPaint: Paint

    /**
     * Runs after the property initializers above, so init() sees the default padding and
     * dividerHeight and can use them as fallbacks.
     */
    init {
        init(context, attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft
        var top = paddingTop
        val right = width - paddingRight

        var bottom = height - paddingBottom
        // Without a drawable the line is centred vertically; with one, it spans the whole padded
        // content height. Example: height 48, paddingTop 0 and dividerHeight 4 give top 24 and
        // bottom 28, which are then shifted up by 2 to 22..26.
        if (divider == null) {
            // Center the divider line vertically
            top = (height + paddingTop) / 2
            if (divider != null) {
                bottom = top + divider!!.intrinsicHeight
            } else {
                bottom = top + dividerHeight
                // A height of 1 is not shifted, so a 1px line sits on the computed midpoint row.
                if (dividerHeight > 1) {
                    top -= dividerHeight / 2
                    bottom -= dividerHeight / 2
                }
            }
        }

        // The font size in pixels stands in for the width of the text; the actual string length is
        // not measured.
        val textWidth = textSize.toInt()
        when {
            (gravity and Gravity.START) == Gravity.START -> {
                if (divider != null) {
                    divider!!.setBounds(left + (textWidth + padding), top, right, bottom)
                    divider!!.draw(canvas)
                } else {
                    canvas.drawRect(
                        (left + textWidth + padding).toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )
                }
            }

            (gravity and Gravity.END) == Gravity.END -> {
                if (divider != null) {
                    divider!!.setBounds(left, top, right - textWidth - padding, bottom)
                    divider!!.draw(canvas)
                } else {
                    canvas.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        (right - textWidth - padding).toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )
                }
            }

            else -> {
                // Any other horizontal gravity draws two segments around a centred text slot, with
                // centerLeft measured from the content start. Example: width 200, no view padding,
                // textWidth 40 and padding 16 give centerLeft 80 and segments at 0..64 and
                // 136..200.
                val centerLeft = (width - paddingLeft - paddingRight) / 2 - textWidth / 2
                if (divider != null) {
                    if (divider != null) {
                        divider!!.setBounds(left, top, centerLeft - padding, bottom)
                        divider!!.draw(canvas)
                        // The same drawable is reused for the second segment by resetting its
                        // bounds between the two draws.
                        divider!!.setBounds(centerLeft + (textWidth + padding), top, right, bottom)
                        divider!!.draw(canvas)
                    }
                } else {
                    canvas.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        (centerLeft - padding).toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )
                    canvas.drawRect(
                        (centerLeft + (textWidth + padding)).toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        bottom.toFloat(),
                        dividerPaint
                    )
                }
            }
        }
    }

    /**
     * Fills the fields from attributes. It must run before any drawing, because dividerPaint is
     * lateinit.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        dividerPaint = Paint().also {
            it.color = paint.color
        }

        // A view built in code without attributes takes only the theme's listDivider; height,
        // colour and padding keep their defaults.
        if (attrs == null) {
            val a = context.obtainStyledAttributes(ATTRS)
            divider = a.getDrawable(0)
            a.recycle()
        } else {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.DividerTextView, 0, 0
            )
            val indexCount = a.indexCount
            // getIndex yields only the attributes actually present in the XML, so any unset
            // attribute leaves its field at the default.
            for (i in 0 until indexCount) {
                val attr = a.getIndex(i)
                when (attr) {
                    R.styleable.DividerTextView_dtv_divider -> {
                        // A resource id of 0 means there is no usable reference, which leaves
                        // divider null so that a rectangle is drawn.
                        val resourceId = a.getResourceId(attr, 0)
                        divider = if (resourceId != 0) {
                            ResourcesCompat.getDrawable(context.resources, resourceId, null)
                        } else {
                            null
                        }
                    }

                    R.styleable.DividerTextView_dtv_dividerHeight -> {
                        val dividerHeightPx = a.getDimensionPixelSize(attr, DEFAULT_DIVIDER_HEIGHT)
                        // If the lookup returns the -1 sentinel, the current dividerHeight is
                        // treated as dp and converted to pixels. For example, 2dp at density 3.0
                        // becomes 6px.
                        if (dividerHeightPx != DEFAULT_DIVIDER_HEIGHT) {
                            this.dividerHeight = dividerHeightPx
                        } else {
                            val dividerHeight = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                this.dividerHeight.toFloat(),
                                resources.displayMetrics
                            ).toInt()
                            this.dividerHeight = dividerHeight
                        }
                    }

                    R.styleable.DividerTextView_dtv_dividerColor -> {
                        val colorStateList = a.getColorStateList(attr)
                        if (colorStateList != null) {
                            // The colour is resolved once, for the drawable state at construction,
                            // and falls back to the text colour; later state changes do not update
                            // it.
                            dividerColor = colorStateList.getColorForState(drawableState, paint.color)
                            dividerPaint.color = dividerColor
                        }
                    }

                    R.styleable.DividerTextView_dtv_horizontalPadding -> {
                        // The current padding is passed as the default, so an unresolved value
                        // keeps the 16px default.
                        val customPadding = a.getDimensionPixelSize(attr, padding)
                        if (customPadding != padding) {
                            padding = customPadding
                        }
                    }
                }
            }
            a.recycle()
        }
    }

    companion object {

        /**
         * Theme attribute array used when there are no XML attributes; index 0 reads the
         * listDivider drawable.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        /**
         * Sentinel default for dtv_dividerHeight lookups, compared against the returned size.
         */
        private const val DEFAULT_DIVIDER_HEIGHT = -1
    }

}
