package co.galtalor.sdk.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object BitmapUtils {
    /**
     * Decodes the image file scaled down by a power of two while it stays at least width by
     * height; null when the file can't be read.
     */
    fun load(path: String, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        while (width > 0 && height > 0 &&
            options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height
        ) {
            sampleSize *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }

    /**
     * A copy with rounded corners (radius: cornerRatio of the shorter side) and a white border of
     * borderWidth pixels.
     */
    fun getRoundedCornersBitmap(bitmap: Bitmap?, cornerRatio: Float, borderWidth: Int): Bitmap? {
        bitmap ?: return null
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val radius = cornerRatio * minOf(bitmap.width, bitmap.height)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, radius, radius, paint)
        val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            color = Color.WHITE
        }
        rect.inset(borderWidth / 2f, borderWidth / 2f)
        canvas.drawRoundRect(rect, radius, radius, border)
        return output
    }
}
