/*
 * Bitmap helpers for captured images: load decodes a file with less memory, and
 * getRoundedCornersBitmap masks the corners and draws a border pixel by pixel.
 */
package co.galtalor.sdk.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import kotlin.math.sqrt

object BitmapUtils {
    /**
     * Decodes the image file scaled down by a power of two while it stays at least width by
     * height; null when the file can't be read.
     */
    fun load(path: String, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded.
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        // Example: a 4000 by 3000 file with width 1000 and height 750 doubles the sample size to
        // 2, then to 4, giving 1000 by 750; a size of 8 would give 500 wide, so 4 is used. A zero
        // or negative width or height keeps the sample size at 1.
        while (width > 0 && height > 0 &&
            options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height
        ) {
            sampleSize *= 2
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }

    /**
     * A copy with rounded corners (radius: cornerRatio of the shorter side, transparent outside)
     * and a white border of borderWidth pixels.
     */
    fun getRoundedCornersBitmap(bitmap: Bitmap?, cornerRatio: Float, borderWidth: Int): Bitmap? {
        bitmap ?: return null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val radius = cornerRatio * minOf(width, height)
        for (y in 0 until height) for (x in 0 until width) {
            // dx and dy measure how far the pixel centre lies past the corner circle's centre, and
            // both are zero outside the corner bands; with width 100 and radius 20, x 0 gives dx
            // 19.5.
            val dx = maxOf(radius - x - 0.5f, x + 0.5f - (width - radius), 0f)
            val dy = maxOf(radius - y - 0.5f, y + 0.5f - (height - radius), 0f)
            val fromCornerCentre = sqrt(dx * dx + dy * dy)
            val onEdge = x < borderWidth || y < borderWidth || x >= width - borderWidth || y >= height - borderWidth
            // Transparency is checked before the border, so edge pixels outside the arc are cut
            // away; inside a corner, pixels within borderWidth of the arc turn white.
            when {
                fromCornerCentre > radius -> pixels[y * width + x] = Color.TRANSPARENT
                onEdge || (dx > 0 && dy > 0 && radius - fromCornerCentre < borderWidth) ->
                    pixels[y * width + x] = Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
