/*
 * Draws a vertical dotted line down the horizontal centre of the view, over its full height. The
 * init block builds one Paint whose path effect repeats a filled circle along any stroke, and
 * onDraw draws a single line with that Paint.
 */
package com.rendatix.driver.base.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.rendatix.driver.base.R

internal class DottedLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var mPaint = Paint()

    init {
        val color = if (isInEditMode) android.R.color.black else R.color.dotted_line
        val size = if (isInEditMode) DEFAULT_SIZE else resources.getDimensionPixelSize(R.dimen.divider_size_vert)
        val gap = if (isInEditMode) DEFAULT_GAP else resources.getDimensionPixelSize(R.dimen.divider_gap_vert)

        mPaint.color = ContextCompat.getColor(context, color)
        mPaint.style = Paint.Style.FILL

        val path = Path()
        path.addCircle(0f, 0f, size.toFloat(), Path.Direction.CW)

        // Circle centres are placed gap pixels apart. With size 1 and gap 6, dots 2 px wide sit 6
        // px apart, leaving 4 px of space between them.
        val shapePathEffect = PathDashPathEffect(path, gap.toFloat(), 0f, PathDashPathEffect.Style.ROTATE)
        mPaint.pathEffect = shapePathEffect

        // Software layer so the path effect is applied when drawing the line
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), height.toFloat(), mPaint)
    }
}
