/*
 * Keeps the paints and the measured geometry of the waypoint badge, and the colour and typeface
 * properties read and write those paints directly. measure, given the info arc's rect, fixes the
 * centre, radius, text size and text origin. draw only reuses those values, so measure must run
 * before the first draw and again after the rect or waypointText changes.
 */
package com.rendatix.elke.widget.mapmarker

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import androidx.annotation.ColorInt

/**
 * Draws the waypoint badge: a filled circle in the gap the info arc leaves at six o'clock, ringed
 * in the arc colour, with the waypoint text centred in it.
 */
internal class MapMarkerWaypointDrawingHelper(resources: Resources) {

    /**
     * Degrees of the info arc's circle that the badge takes, and the gap kept on each side of it.
     */
    val waypointArcAngle: Int = 60
    val waypointArcMargin: Int = 10

    private val strokeWidth = resources.displayMetrics.density * 2

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var textX = 0f
    private var textY = 0f

    var waypointText: String? = null

    @ColorInt
    var pinColor: Int = Color.BLACK
        set(value) {
            field = value
            circlePaint.color = value
        }

    var arcColor: Int
        get() = ringPaint.color
        set(value) {
            ringPaint.color = value
        }

    var textTypeface: Typeface
        get() = textPaint.typeface
        set(value) {
            textPaint.typeface = value
        }

    var textColor: Int
        get() = textPaint.color
        set(value) {
            textPaint.color = value
        }

    /**
     * Places the badge on the bottom of the info arc; its radius is half the chord that
     * waypointArcAngle spans on that circle.
     */
    fun measure(infoArcRect: RectF) {
        val arcRadius = infoArcRect.width() / 2
        // Half the chord of a 60° span is r·sin 30° = r/2, so an arc rect 100px wide (r = 50)
        // gives a badge radius of 25px.
        radius = (arcRadius * Math.sin(Math.toRadians(waypointArcAngle / 2.0))).toFloat()
        centerX = infoArcRect.centerX()
        centerY = infoArcRect.bottom
        ringPaint.strokeWidth = strokeWidth

        val text = waypointText.orEmpty()
        val bounds = Rect()
        textPaint.textSize = radius
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // getTextBounds gives bounds relative to the baseline origin, so subtracting their centre
        // puts the glyphs' visual centre on the badge centre.
        textX = centerX - bounds.centerX()
        textY = centerY - bounds.centerY()
    }

    fun draw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        // The fill is drawn first and the ring second on the same radius, so the fill cannot cover
        // the inner half of the stroke.
        canvas.drawCircle(centerX, centerY, radius, ringPaint)
        canvas.drawText(waypointText.orEmpty(), textX, textY, textPaint)
    }
}
