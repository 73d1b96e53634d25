/*
 * Test helpers that load remote configs from a local HTTP server and feed generated pictures to a
 * CameraView as if a device camera produced them. Frames are converted to NV21, and pictures
 * become JPEG picture results. Both are pushed through the view's private camera callbacks by
 * reflection. ShadowYuvImage, as a Robolectric shadow, decodes NV21 back to RGB and writes JPEG
 * with ImageIO, so code that compresses frames gets a real image.
 */
package co.galtalor

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.toolkit.core.GeneralMetrics
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.offset.Angles
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.size.Size
import data.RemoteConfigsProvider
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam
import kotlin.math.roundToInt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Loads the SDK's remote configs from the server at GaltalorApiClient.baseUrl.
 */
fun loadRemoteConfigs() {
    // Set by the callback, which initRemoteConfigs runs on success and failure alike, so idleUntil
    // ends either way.
    var loaded = false
    RemoteConfigsProvider.setAuthKey("test-token")
    RemoteConfigsProvider.initRemoteConfigs("session", GeneralMetrics("", "", "", "", "", "", "", "")) { loaded = true }
    idleUntil { loaded }
}

/**
 * Loads the given remote configs (a "remote_configs" JSON answer), leaving out what they leave out.
 */
fun loadRemoteConfigs(json: String) {
    val server = MockWebServer()
    // Queues one 200 answer with this body for the single POST that the load makes.
    server.enqueue(MockResponse().setBody(json))
    server.start()
    // The base URL stays on this server after shutdown, so a later load needs a fresh server or
    // startStubBackend.
    GaltalorApiClient.baseUrl = server.url("/").toString()
    loadRemoteConfigs()
    // Safe to stop here because loadRemoteConfigs returns only after the callback has run.
    server.shutdown()
}

/**
 * A 200x200 selfie frame on a blue wall: with a face, a skin-coloured face, showing its teeth when
 * it smiles.
 */
fun selfie(face: Boolean = true, smiling: Boolean = true): Bitmap {
    // Pixel i is at x = i % 200 and y = i / 200, the row-major order createBitmap expects. The
    // teeth rectangle (x 85..114, y 125..139) is tested before the face (x 60..139, y 40..159), so
    // it overdraws it. For example, i = 26100 is x 100, y 130: teeth when smiling, skin otherwise.
    val colors = IntArray(200 * 200) { i ->
        val x = i % 200
        val y = i / 200
        when {
            !face -> 0xFF3050A0.toInt()
            smiling && x in 85..114 && y in 125..139 -> 0xFFF0F0F0.toInt()
            x in 60..139 && y in 40..159 -> 0xFFE0AC90.toInt()
            else -> 0xFF3050A0.toInt()
        }
    }
    return Bitmap.createBitmap(colors, 200, 200, Bitmap.Config.ARGB_8888)
}

/**
 * The device's camera shows the camera view this picture: an NV21 frame at the given time, handed
 * to its frame processors as the camera engine hands them its frames.
 */
fun cameraFrame(camera: CameraView, picture: Bitmap, time: Long) {
    val width = picture.width
    val height = picture.height
    // NV21 holds a full-resolution Y plane of width*height bytes, then interleaved V,U pairs at
    // half resolution, 1.5 bytes per pixel; 200x200 needs 60000 bytes.
    val nv21 = ByteArray(width * height * 3 / 2)
    for (y in 0 until height) for (x in 0 until width) {
        val color = picture.getPixel(x, y)
        val (r, g, b) = Triple(Color.red(color), Color.green(color), Color.blue(color))
        // BT.601 luma weights sum to 1, so the value already lies in 0..255 and needs no clamp.
        nv21[y * width + x] = (0.299 * r + 0.587 * g + 0.114 * b).roundToInt().toByte()
        // One chroma pair per 2x2 block, taken from the block's top-left pixel.
        if (x % 2 == 0 && y % 2 == 0) {
            // Chroma row y/2 is width bytes long, and the pair for even x starts at offset x; x 2,
            // y 2 at width 200 gives 40000 + 200 + 2 = 40202.
            val chroma = width * height + y / 2 * width + x
            // V comes before U, as NV21 orders them. Values above 127 become negative bytes, which
            // is how Kotlin stores unsigned bytes.
            nv21[chroma] = (128 + 0.5 * r - 0.418688 * g - 0.081312 * b).roundToInt().coerceIn(0, 255).toByte()
            nv21[chroma + 1] = (128 - 0.168736 * r - 0.331264 * g + 0.5 * b).roundToInt().coerceIn(0, 255).toByte()
        }
    }
    val frames = ByteBufferFrameManager(1, null).apply { setUp(ImageFormat.NV21, Size(width, height), Angles()) }
    // Reads the library's private callbacks field and calls dispatchFrame, the path the engine
    // uses for frames. A rename inside the library makes this throw NoSuchFieldException or
    // NoSuchMethodException.
    val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)
    callbacks.javaClass.getMethod("dispatchFrame", Frame::class.java).apply { isAccessible = true }
        .invoke(callbacks, frames.getFrame(nv21, time))
}

/**
 * The device's camera takes the picture the camera view asked for (its shutter): this picture, as a
 * JPEG handed to its camera listeners.
 */
fun cameraPicture(camera: CameraView, picture: Bitmap) {
    // The stub's constructor isn't public, hence the reflection; the picture is stored as a
    // quality-100 JPEG, back-facing.
    val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().apply {
        data = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        format = PictureFormat.JPEG
        size = Size(picture.width, picture.height)
        facing = Facing.BACK
    }
    val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)
    // dispatchOnPictureTaken hands the result to the view's listeners as a real capture would.
    callbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java).apply { isAccessible = true }
        .invoke(callbacks, stub)
}

/**
 * The device's JPEG encoder for camera frames (YuvImage's is native code, which Robolectric lacks):
 * the NV21 frame through the JDK's ImageIO.
 */
@Implements(YuvImage::class)
class ShadowYuvImage {
    @RealObject
    private lateinit var image: YuvImage

    @Implementation
    protected fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        val nv21 = image.yuvData
        val width = image.width
        val picture = BufferedImage(rectangle.width(), rectangle.height(), BufferedImage.TYPE_INT_RGB)
        for (y in rectangle.top until rectangle.bottom) for (x in rectangle.left until rectangle.right) {
            // Masking with 0xFF turns the signed byte back into 0..255.
            val luma = (nv21[y * width + x].toInt() and 0xFF).toDouble()
            // x / 2 * 2 rounds x down to even, so both pixels of a pair share the V,U written for
            // the even column; x 3, y 5 at 200x200 gives 40000 + 400 + 2 = 40402.
            val chroma = width * image.height + y / 2 * width + x / 2 * 2
            val v = (nv21[chroma].toInt() and 0xFF) - 128.0
            val u = (nv21[chroma + 1].toInt() and 0xFF) - 128.0
            // Inverse full-range BT.601: V feeds red and green, U feeds green and blue, and each
            // channel is clamped to 0..255.
            val rgb = listOf(luma + 1.402 * v, luma - 0.344136 * u - 0.714136 * v, luma + 1.772 * u)
                .map { it.roundToInt().coerceIn(0, 255) }
            // Packs the channels as 0xRRGGBB at the position relative to the rectangle's top-left
            // corner, so a cropped rectangle gives a smaller image.
            picture.setRGB(x - rectangle.left, y - rectangle.top, rgb[0] shl 16 or (rgb[1] shl 8) or rgb[2])
        }
        // next() throws if there is no JPEG writer; the JDK's ImageIO ships one.
        val writer = ImageIO.getImageWritersByFormatName("jpeg").next()
        ImageIO.createImageOutputStream(stream).use { output ->
            writer.output = output
            writer.write(null, IIOImage(picture, null, null), writer.defaultWriteParam.apply {
                compressionMode = ImageWriteParam.MODE_EXPLICIT
                // Maps the 0..100 quality onto ImageIO's 0..1 scale.
                compressionQuality = quality / 100f
            })
        }
        writer.dispose()
        // Always true; a write failure throws instead.
        return true
    }
}
