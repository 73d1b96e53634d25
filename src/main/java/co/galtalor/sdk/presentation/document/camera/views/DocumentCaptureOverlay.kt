/*
 * Draws the capture guide over the camera. onDraw recomputes the centred window from the current
 * view size on every draw, shades everything outside it and strokes its border. setQualityOk
 * switches the border colour.
 */
package co.galtalor.sdk.presentation.document.camera.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Darkens the camera picture around a document-shaped window (WINDOW_RATIO, WINDOW_WIDTH of the
 * view's width, centred), framed white, or green while the frames pass the quality checks.
 */
class DocumentCaptureOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Black at alpha 160 of 255, so the picture stays visible behind the shade.
     */
    private val shade = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val frame = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Four density-independent pixels, converted to screen pixels.
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val window = RectF()
    private val path = Path()

    fun setQualityOk(ok: Boolean) {
        frame.color = if (ok) Color.GREEN else Color.WHITE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val windowWidth = width * WINDOW_WIDTH
        // A 1080 px wide view gets a 918 × 655.7 px window (918 / 1.4), centred vertically.
        val windowHeight = windowWidth / WINDOW_RATIO
        window.set(
            (width - windowWidth) / 2, (height - windowHeight) / 2,
            (width + windowWidth) / 2, (height + windowHeight) / 2
        )
        path.reset()
        // Even-odd filling leaves the inner rectangle, which is covered twice, unfilled, so only
        // the area outside the window is shaded.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRect(window, Path.Direction.CW)
        canvas.drawPath(path, shade)
        canvas.drawRect(window, frame)
    }

    private companion object {
        const val WINDOW_WIDTH = 0.85f
        const val WINDOW_RATIO = 1.4f
    }
}
