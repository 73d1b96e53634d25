/*
 * Draws one map pin: an outline drawable, a tinted copy inset inside it, info content and an
 * optional waypoint drawn through two helper objects, and a white loader arc. onMeasure fixes the
 * size to the pin drawable's intrinsic size, then sets drawable bounds and tint and lays out both
 * helpers from those bounds. Because of this, colour and waypoint changes take visual effect after
 * the next measure. startProgress and cancelProgress drive two animators that change the arc's
 * sweep and start angle and invalidate on each frame.
 */
package com.rendatix.elke.widget.mapmarker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.library.R

class MapMarkerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // region properties

    // region pin properties
    private val pinStrokeWidth =
            resources.getDimensionPixelSize(R.dimen.markerPin_strokeWidth)

    /**
     * The same drawable is loaded twice. This one is mutated and tinted in setBounds, while
     * pinStrokeDrawable keeps its own colours and draws behind it as the outline.
     */
    private val pinDrawable = ContextCompat.getDrawable(context, R.drawable.elke_ic_pin)!!

    private val pinStrokeDrawable = ContextCompat.getDrawable(context, R.drawable.elke_ic_pin)!!

    /**
     * Stored only in the waypoint helper. The pin itself is tinted with this value only when
     * setBounds runs during onMeasure.
     */
    var pinColor: Int
        get() = waypointDrawingHelper.pinColor
        set(value) {
            waypointDrawingHelper.pinColor = value
        }

    /**
     * Forwarded to both helpers so the info and waypoint arcs share one colour.
     */
    var pinArcColor: Int = 0
        set(value) {
            field = value
            infoDrawingHelper.arcColor = value
            waypointDrawingHelper.arcColor = value
        }

    val pinHeight: Int
        get() = pinDrawable.intrinsicHeight

    val pinWidth: Int
        get() = pinDrawable.intrinsicWidth
    // endregion

    // region loader properties
    private val loaderArcPaint = Paint()

    private val loaderDuration = 1000L

    private val loaderArcAngle = 90

    /**
     * In Canvas angles 0 points right and angles grow clockwise, so 90 starts the arc at the
     * bottom.
     */
    private val loaderArcOriginAngle = 90f

    private val loaderArcStrokeWidth =
            resources.getDimensionPixelSize(R.dimen.markerLoader_strokeWidth)

    private var loaderAnimator: ValueAnimator? = null

    private var introAnimator: ValueAnimator? = null

    private var loaderArcStartAngle = loaderArcOriginAngle
    private var loaderArcSweepAngle = 0f
    // endregion

    // region info member properties
    private val infoDrawingHelper = MapMarkerInfoDrawingHelper(resources).apply {
        textTypeface = ResourcesCompat.getFont(context, R.font.opensans_bold)!!
        textColor = Color.WHITE
        iconColor = Color.WHITE
    }

    var infoText: CharSequence
        get() = infoDrawingHelper.text
        set(value) {
            infoDrawingHelper.text = value.toString()
        }

    var infoIcon: Drawable?
        get() = infoDrawingHelper.icon
        set(value) {
            infoDrawingHelper.icon = value
        }
    // endregion

    // region waypoint member properties
    private val waypointDrawingHelper = MapMarkerWaypointDrawingHelper(resources).apply {
        textTypeface = ResourcesCompat.getFont(context, R.font.opensans_bold)!!
        textColor = Color.WHITE
    }

    private var drawWaypoint = false

    var waypointText: CharSequence?
        get() = waypointDrawingHelper.waypointText
        set(value) {
            waypointDrawingHelper.waypointText = value?.toString()
            // A null or blank text turns the waypoint off for both measuring and drawing.
            drawWaypoint = !value.isNullOrBlank()
        }

    var markerStyle: Style? = null
        set(value) {
            // A null value is ignored and the previous style and colours stay.
            if (value != null) {
                field = value

                pinColor = context.getColorCompat(value.pinColor)
                pinArcColor = context.getColorCompat(value.pinArcColor)
            }
        }
    // endregion

    // endregion

    init {
        // Only views created with an AttributeSet read the styled attributes.
        attrs?.let { setAttributesFromXml(it) }
    }

    private fun setAttributesFromXml(attrs: AttributeSet): TypedArray {
        val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.MapMarkerView, 0, 0)

        with(typedArray) {
            // The enum attribute is an ordinal into Style; a value outside 0..4 throws, and 0
            // (ACTIVE) is the default, applied first so pinColor and pinArcColor read below win.
            markerStyle = Style.values()[getInteger(R.styleable.MapMarkerView_markerStyle, 0)]
            // The current colours are passed as defaults, so a missing attribute keeps the colour
            // set by markerStyle.
            pinColor = getColor(R.styleable.MapMarkerView_pinColor, pinColor)
            pinArcColor = getColor(R.styleable.MapMarkerView_pinArcColor, pinArcColor)
            // infoText changes only when the attribute is present. waypointText is always
            // assigned, and a missing value leaves the waypoint hidden.
            getText(R.styleable.MapMarkerView_infoText)?.let { infoText = it }
            waypointText = getText(R.styleable.MapMarkerView_waypointText)
            infoIcon = getDrawable(R.styleable.MapMarkerView_infoIcon)
        }

        return typedArray
    }

    override fun onDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Draw order matters: outline, then the inset pin, then the info content, then the loader
        // arc over the info arcRect, and finally the waypoint on top.
        pinStrokeDrawable.draw(canvas)

        pinDrawable.draw(canvas)

        infoDrawingHelper.draw(canvas)

        // When idle the sweep is 0, so no arc segment shows.
        canvas.drawArc(
                infoDrawingHelper.arcRect,
                loaderArcStartAngle,
                loaderArcSweepAngle,
                false,
                loaderArcPaint
        )

        if (drawWaypoint) {
            waypointDrawingHelper.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, and the size is always the pin drawable's intrinsic size.
        setMeasuredDimension(pinWidth, pinHeight)

        setBounds()

        pinDrawable.bounds.apply {
            // Without a waypoint, zeros are passed so the info helper gets no waypoint angle or
            // margin.
            val (waypointArcAngle, waypointArcMargin) =
                    if (drawWaypoint) {
                        with(waypointDrawingHelper) {
                            listOf(waypointArcAngle, waypointArcMargin)
                        }
                    }
                    else listOf(0, 0)

            infoDrawingHelper.measure(left, top, right, waypointArcAngle, waypointArcMargin)

            if (drawWaypoint) {
                // Must follow the info measure, since it reads the arcRect that the info helper
                // just computed.
                waypointDrawingHelper.measure(infoDrawingHelper.arcRect)
            }
        }

        loaderArcPaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = loaderArcStrokeWidth.toFloat()
            flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    // region progress handling
    fun startProgress() {
        // The arc first grows from 0 to 90 degrees in 250 ms, then continueProgress spins it; this
        // intro animator is kept, so cancelProgress during it stops the spin from
        // starting.
        ValueAnimator.ofFloat(0f, loaderArcAngle.toFloat())
                .apply {
                    introAnimator = this
                    duration = 250
                    interpolator = LinearInterpolator()

                    addUpdateListener {
                        loaderArcSweepAngle = it.animatedValue as Float
                        invalidate()
                    }

                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // Cancelling also ends the animator, so this identity check stops a
                            // cancelled intro, or one replaced by a later startProgress, from
                            // starting the spin.
                            if (introAnimator !== animation) return
                            introAnimator = null
                            continueProgress()
                        }
                    })
                }
                .start()
    }

    fun cancelProgress() {
        // The field is cleared before cancel(), because cancel() fires onAnimationEnd right away
        // and the check there must already see null.
        val intro = introAnimator
        introAnimator = null
        intro?.cancel()
        loaderAnimator?.cancel()

        // The start angle keeps its last value; the next spin overwrites it on its first frame.
        loaderArcSweepAngle = 0f

        invalidate()
    }

    /**
     * This stays false during the 250 ms intro, because only the spinning animator is checked.
     */
    fun isProgressActive() = loaderAnimator?.isRunning ?: false

    private fun continueProgress() {
        // Cancels any earlier spin so that only one infinite animator updates the start angle.
        loaderAnimator?.cancel()
        ValueAnimator.ofFloat(0f, 360f).apply {
            loaderAnimator = this

            duration = loaderDuration
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE

            addUpdateListener {
                // One turn every 1000 ms. For example, an animated value of 180 gives a start
                // angle of 270, which is the top.
                loaderArcStartAngle = loaderArcOriginAngle + (animatedValue as Float)
                invalidate()
            }
        }
                .start()
    }
    // endregion

    private fun setBounds() {
        with(pinDrawable) {
            // Bounds start at the view origin. For a 48x64 pin with a stroke of 2, the outline
            // covers (0,0,48,64) and the pin covers (2,2,46,62).
            val left = 0
            val top = 0
            val right = left + pinWidth
            val bottom = top + pinHeight

            pinStrokeDrawable.setBounds(left, top, right, bottom)

            setBounds(
                    left + pinStrokeWidth,
                    top + pinStrokeWidth,
                    right - pinStrokeWidth,
                    bottom - pinStrokeWidth
            )

            // mutate() keeps this colour filter from reaching other drawables that share the same
            // loaded state.
            mutate().setColorFilter(pinColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Each style pairs a pin colour resource with a darker arc colour resource. The declaration
     * order defines the XML ordinals.
     */
    enum class Style(@ColorRes val pinColor: Int, @ColorRes val pinArcColor: Int) {
        ACTIVE(R.color.active, R.color.active_darker),
        SUCCESS(R.color.success, R.color.success_darker),
        DANGER(R.color.danger, R.color.danger_darker),
        WARNING(R.color.warning, R.color.warning_darker),
        INFO(R.color.info, R.color.info_darker),
    }
}
