/*
 * Draws a pulsing circle in a fixed 96dp square. startWave runs a linear 0-to-1 ValueAnimator
 * every 1.5 s, repeating forever, storing each value in waveFraction and redrawing. onDraw turns
 * the fraction into the circle's radius and alpha. cancelWave stops and drops the animator, and
 * onDraw draws nothing without one, so the view goes blank.
 */
package com.rendatix.elke.widget.mapmarker

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.rendatix.elke.widget.extension.dpToPx

/**
 * The wave drawn under a map marker: while it runs, a circle grows from the centre and fades out,
 * over and over. MapMarkerLayout centres it on the marker's point.
 */
class MapMarkerWaveView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val waveSize = 96.dpToPx(context).toInt()
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private var waveAnimator: ValueAnimator? = null
    private var waveFraction = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored, so layout params cannot resize the view.
        setMeasuredDimension(waveSize, waveSize)
    }

    override fun onDraw(canvas: Canvas) {
        if (waveAnimator == null) return
        wavePaint.color = Color.BLACK
        // Fully opaque at the centre, transparent when it reaches the view's edge.
        wavePaint.alpha = ((1f - waveFraction) * 255).toInt()
        // At fraction 0.5 on a 96dp-wide view, the radius is 24dp and the alpha is 127.
        canvas.drawCircle(width / 2f, height / 2f, waveFraction * width / 2f, wavePaint)
    }

    fun startWave() {
        // Cancelling first keeps a second start from leaving an earlier animator running with
        // nothing holding it.
        cancelWave()
        waveAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                waveFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun cancelWave() {
        waveAnimator?.cancel()
        waveAnimator = null
        invalidate()
    }
}
