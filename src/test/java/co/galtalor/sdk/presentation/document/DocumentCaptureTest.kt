/*
 * Checks document capture at two levels: first the frame processor alone, fed synthetic grey
 * frames, then the whole requestDocument path driven through real screens, a backend from
 * startStubBackend and an AppDriver. Both tests draw their document from documentPixels, which
 * paints a card with print on a table and can box-blur it. documentFrame wraps those pixels in an
 * 8-bit OpenCV Mat, while the second test turns them into an ARGB bitmap for the camera view. The
 * processor reports every state to a listener that the test records, so each assertion reads the
 * latest entry.
 */
package co.galtalor.sdk.presentation.document

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import co.galtalor.cameraFrame
import co.galtalor.cameraPicture
import co.galtalor.idleUntil
import co.galtalor.loadRemoteConfigs
import co.galtalor.sdk.document.DocumentRequestHandler
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureData
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureProcessor
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value
import co.galtalor.sdk.presentation.document.camera.views.DocumentCaptureActivity
import co.galtalor.sdk.presentation.document.preview.views.DocumentPreviewActivity
import co.galtalor.startStubBackend
import co.galtalor.toolkit.GaltaLorToolkit
import co.galtalor.toolkit.GaltaLorToolkitStartFlowTest
import co.galtalor.toolkit.InputType
import co.galtalor.toolkit.R
import co.galtalor.toolkit.flow.core.Doc
import com.otaliastudios.cameraview.CameraView
import com.rendatix.driverapp.AppDriver
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DocumentCaptureTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aSharpWellLitDocumentPassesAndABlurredOrDarkOneFailsItsCheck() {
        // The backend is only up while the remote configs load; the processor then works from the
        // configs already loaded.
        val backend = startStubBackend()
        loadRemoteConfigs()
        backend.stop()
        // Records every state in order; each check below reads the last one, so it sees the
        // reaction to the frame just fed.
        val states = mutableListOf<DocumentCaptureState>()
        val processor = DocumentCaptureProcessor(object : DocumentCaptureProcessor.Listener {
            override fun onStateChange(state: DocumentCaptureState) { states.add(state) }
        })
        // Puts the processor into its quality-check phase before any frame arrives.
        processor.onStartProcessing(DocumentCaptureState(Value.CHECKING_QUALITY))

        processor.execute(DocumentCaptureData(documentFrame(blurred = true)))
        assertEquals("SHARPNESS_ERROR", states.last().errorType)
        processor.execute(DocumentCaptureData(documentFrame(light = 0.25)))
        assertEquals("TOO_DARK_ERROR", states.last().errorType)
        // A frame with no document drawn on it, expected to fail on position rather than on
        // sharpness or light.
        processor.execute(DocumentCaptureData(Mat(300, 400, CvType.CV_8UC1)))
        assertEquals("POSITION_ERROR", states.last().errorType)

        // Three sharp, bright frames in a row; the last two states reached must be HOLD_STEADY and
        // then SAVING.
        repeat(3) { processor.execute(DocumentCaptureData(documentFrame())) }
        assertEquals(listOf(Value.HOLD_STEADY, Value.SAVING), states.takeLast(2).map { it.value })
    }

    @Test
    fun theHostsDocumentRequestOffersTheManualCaptureAndThePreviewWarnsOfTheBlurredPictureAndSendsItsMetrics() {
        // Robolectric reports 100,000 blocks, all free and available, for the data directory's
        // file system, so space queries there don't read as full.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val backend = startStubBackend()
        GaltaLorToolkit.getInstance().init(app, "test-token")
        GaltaLorToolkit.getInstance().showTutorialBeforeDocumentCapture(false)
        val host = Robolectric.buildActivity(GaltaLorToolkitStartFlowTest.Host::class.java).setup().get()
        // the system's part: each screen the SDK starts opens, and hands its result back
        val device = AppDriver(StubServer(Backend()), resumesUncovered = true).apply { current = host }

        // The wall-clock start against which the wait for the manual fallback is measured.
        val asked = System.currentTimeMillis()
        GaltaLorToolkit.getInstance().requestDocument(host, Doc.CNH, InputType.PRINTED)
        idleUntil { device.settle(); device.current is DocumentCaptureActivity }
        // the device's camera films a blurred document until the screen offers the manual capture
        val camera = device.current.findViewById<CameraView>(R.id.galtalorManualDocumentCamera)
        val grey = documentPixels(blurred = true)
        // Copies each grey value into red, green and blue with full alpha, e.g. grey 200 becomes
        // 0xFFC8C8C8.
        val blurred = Bitmap.createBitmap(IntArray(grey.size) { 0xFF000000.toInt() or grey[it] * 0x010101 }, 400, 300, Bitmap.Config.ARGB_8888)
        var time = 0L
        // Each pass feeds one blurred frame whose timestamp advances 250 ms while about 200 ms of
        // real time passes, and the loop stops once the fallback's continue button shows.
        com.rendatix.stubserver.idleUntil {
            cameraFrame(camera, blurred, time)
            time += 250
            Thread.sleep(200)
            device.shows("galtalorManualCaptureFallbackContinueButton")
        }
        // the stand-in's remote configs set the fallback time to 10 seconds
        val offeredAfter = System.currentTimeMillis() - asked
        assertTrue("offered after $offeredAfter ms", offeredAfter >= 10_000)
        // Continues to manual capture and presses the shutter; cameraPicture then delivers the
        // blurred bitmap as the taken picture.
        listOf("Continuar", "galtalorObturador").forEach { device.step("tap $it") }
        cameraPicture(camera, blurred)
        idleUntil { device.settle(); device.current is DocumentPreviewActivity }
        // Waits for both the preview's sharpness warning and the backend's receipt of quality
        // metrics, which may come in either order.
        idleUntil { device.shows(app.getString(R.string.galtalor_warning_sharpness_title)) && backend.qualityMetrics().isNotEmpty() }
        // Exactly one metrics record must have arrived, and it must carry this mainFlags value.
        assertTrue(backend.qualityMetrics().single().contains("\"mainFlags\":8"))
        device.step("tap ${app.getString(R.string.galtalor_preview_send_anyway)}")

        // Sending anyway closes the SDK's screens, and the host records the result in its
        // onActivityResult.
        idleUntil { device.settle(); host.result != null }
        assertEquals(DocumentRequestHandler.DOCUMENT_REQUEST to Activity.RESULT_OK, host.result!!.first to host.result!!.second)
        backend.stop()
    }

    /**
     * Scales every pixel by light, e.g. 200 × 0.25 = 50 for the card and 20 × 0.25 = 5 for the
     * table; toByte keeps the low 8 bits, so 200 becomes the signed byte -56, which the unsigned
     * 8-bit Mat reads back as 200.
     */
    private fun documentFrame(blurred: Boolean = false, light: Double = 1.0): Mat {
        val pixels = documentPixels(blurred)
        return Mat(300, 400, CvType.CV_8UC1).apply {
            put(0, 0, ByteArray(pixels.size) { (pixels[it] * light).toInt().toByte() })
        }
    }

    /**
     * A grey 400x300 picture: a card with lines of dark print on a dark table.
     */
    private fun documentPixels(blurred: Boolean): IntArray {
        val width = 400
        val height = 300
        var pixels = IntArray(width * height) { i ->
            val x = i % width
            val y = i / width
            when {
                // Everything outside the card, x 60..339 by y 55..244, is the dark table.
                x !in 60..339 || y !in 55..244 -> 20
                // Print comes in bands 4 rows high every 12 rows, broken into dashes 4 pixels wide
                // every 6, which gives the card many sharp dark-to-light edges.
                y % 12 < 4 && x % 6 < 4 -> 40
                else -> 200
            }
        }
        if (blurred) {
            // A 9 by 9 box average read from the unblurred array; near the borders only in-bounds
            // neighbours count, e.g. at (0,0) the 5 by 5 block gives count 25, so the border is
            // averaged rather than darkened by missing pixels.
            pixels = IntArray(pixels.size) { i ->
                val x = i % width
                val y = i / width
                var sum = 0
                var count = 0
                for (dy in -4..4) for (dx in -4..4) {
                    if (x + dx in 0 until width && y + dy in 0 until height) {
                        sum += pixels[(y + dy) * width + x + dx]
                        count++
                    }
                }
                sum / count
            }
        }
        return pixels
    }
}
