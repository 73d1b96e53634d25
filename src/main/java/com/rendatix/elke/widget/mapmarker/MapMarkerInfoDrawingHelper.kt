/*
 * Lays out and draws an info ring inside a map marker pin: a stroked arc that leaves a gap for the
 * waypoint arc, centred text and an optional tinted icon. Callers set text, icon and colours, then
 * call measure with the pin bounds, then draw. Measure stores the arc rectangle, the angles and
 * the text origin in fields that draw reads. Changing the text or icon therefore needs another
 * measure before drawing.
 */
package com.rendatix.elke.widget.mapmarker

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

import com.rendatix.library.R

internal class MapMarkerInfoDrawingHelper(resources: Resources) {

    private val infoArcStrokeWidth: Int = resources.getDimensionPixelSize(R.dimen.markerInfoArc_strokeWidth)
    private val infoArcMargin: Int = resources.getDimensionPixelSize(R.dimen.markerInfoArc_margin)
    /**
     * Canvas arc angles run clockwise from three o'clock, so 90 is the bottom, where the waypoint
     * gap is centred.
     */
    private val infoArcStartAngleOffset: Float = 90f
    private val infoIconSize = resources.getDimensionPixelSize(R.dimen.markerInfoIcon_size)
    private val infoTextSize: Int = resources.getDimensionPixelSize(R.dimen.markerInfoText_textSize)

    private var infoArcStartAngle: Float = 0f
    private var infoArcSweepAngle: Float = 0f
    private var infoTextX: Float = 0f
    private var infoTextY: Float = 0f

    val arcRect: RectF = RectF()

    private val infoArcPaint: Paint = Paint()
    private val infoTextPaint: Paint = Paint()

    var text: String = ""
    var icon: Drawable? = null
    var iconColor: Int = Color.WHITE

    var arcColor: Int
        get() = infoArcPaint.color
        set(arcColor) {
            infoArcPaint.color = arcColor
        }

    var textTypeface: Typeface
        get() = infoTextPaint.typeface
        set(textTypeface) {
            infoTextPaint.typeface = textTypeface
        }

    @get:ColorInt
    var textColor: Int
        get() = infoTextPaint.color
        set(@ColorInt textColor) {
            infoTextPaint.color = textColor
        }

    /**
     * Arc first: text and icon positions are both centred on arcRect, so they must be computed
     * after it.
     */
    fun measure(pinLeft: Int, pinTop: Int, pinRight: Int, waypointArcAngle: Int, waypointArcMargin: Int) {
        setInfoArcParams(pinLeft, pinTop, pinRight, waypointArcAngle, waypointArcMargin)
        setInfoTextParams()
        setInfoIconParams()
    }

    private fun setInfoIconParams() {
        val size = infoIconSize

        // With integer halving, a 24px icon on a rect centred at (50,50) gets bounds from 38 to
        // 62.
        val x = (arcRect.centerX() - size / 2).toInt()
        val y = (arcRect.centerY() - size / 2).toInt()

        icon?.setBounds(x, y, x + size, y + size)
        // mutate keeps this tint from spreading to other drawables that share the same constant
        // state.
        icon?.mutate()?.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    }

    private fun setInfoArcParams(pinLeft: Int, pinTop: Int, pinRight: Int, waypointArcAngle: Int, waypointArcMargin: Int) {

        val arcPaint = infoArcPaint
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = infoArcStrokeWidth.toFloat()
        // Assigning flags replaces any flags set before, and these paint settings are reapplied on
        // every measure.
        arcPaint.flags = Paint.ANTI_ALIAS_FLAG

        arcRect.apply {
            left = (pinLeft + infoArcMargin).toFloat()
            top = (pinTop + infoArcMargin).toFloat()
            right = (pinRight - infoArcMargin).toFloat()
            // Bottom is derived from the width, so the rect is square and the arc stays circular
            // whatever the pin's height.
            bottom = (top + width())
        }

        // Example: waypoint angle 60 and margin 10 give a sweep of 280 starting at 130, ending at
        // 50, which leaves a gap from 50 to 130 centred on the bottom.
        infoArcSweepAngle = (360f - waypointArcAngle - (waypointArcMargin * 2f))
        infoArcStartAngle = (infoArcStartAngleOffset + waypointArcAngle / 2f + waypointArcMargin)

    }

    private fun setInfoTextParams() {
        val textBounds = Rect()
        infoTextPaint.apply {
            textSize = infoTextSize.toFloat()
            flags = Paint.ANTI_ALIAS_FLAG
            getTextBounds(text, 0, text.length, textBounds)
        }
        // getTextBounds is relative to the baseline origin, so subtracting the bounds centre puts
        // the text's visible centre, not its baseline, at the ring centre.
        infoTextX = arcRect.centerX() - textBounds.centerX()
        infoTextY = arcRect.centerY() - textBounds.centerY()
    }

    fun draw(canvas: Canvas): Unit? {
        canvas.drawArc(arcRect, infoArcStartAngle, infoArcSweepAngle, false, infoArcPaint)
        canvas.drawText(text, infoTextX, infoTextY, infoTextPaint)
        // Returns null when no icon is set.
        return icon?.draw(canvas)
    }
}
