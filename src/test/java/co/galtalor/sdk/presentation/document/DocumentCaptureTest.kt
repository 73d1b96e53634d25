package co.galtalor.sdk.presentation.document

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import co.galtalor.idleUntil
import co.galtalor.loadRemoteConfigs
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureData
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureProcessor
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureViewModel
import co.galtalor.sdk.presentation.document.preview.viewmodels.DocumentPreviewViewModel
import co.galtalor.sdk.domain.usecases.SaveFileUseCase
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.startStubBackend
import co.galtalor.toolkit.core.DocType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DocumentCaptureTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aSharpWellLitDocumentPassesAndABlurredOrDarkOneFailsItsCheck() {
        val backend = startStubBackend()
        loadRemoteConfigs()
        backend.stop()
        val states = mutableListOf<DocumentCaptureState>()
        val processor = DocumentCaptureProcessor(object : DocumentCaptureProcessor.Listener {
            override fun onStateChange(state: DocumentCaptureState) { states.add(state) }
        })
        processor.onStartProcessing(DocumentCaptureState(Value.CHECKING_QUALITY))

        processor.execute(DocumentCaptureData(documentFrame(blurred = true)))
        assertEquals("SHARPNESS_ERROR", states.last().errorType)
        processor.execute(DocumentCaptureData(documentFrame(light = 0.25)))
        assertEquals("TOO_DARK_ERROR", states.last().errorType)
        processor.execute(DocumentCaptureData(Mat(300, 400, CvType.CV_8UC1)))
        assertEquals("POSITION_ERROR", states.last().errorType)

        repeat(3) { processor.execute(DocumentCaptureData(documentFrame())) }
        assertEquals(listOf(Value.HOLD_STEADY, Value.SAVING), states.takeLast(2).map { it.value })
    }

    @Test
    fun theManualCaptureIsOfferedAfterTheFallbackTime() {
        // The view model reads the trigger time once, when its class loads: load the configs first.
        loadRemoteConfigs("""{"remote_configs":{"document_fallback":{"enabled":true,"time_to_trigger":1}}}""")
        val viewModel = InjectorUtils.provideDocumentCaptureViewModelFactory(app)
            .create(DocumentCaptureViewModel::class.java)
        viewModel.setDocType(DocType.CNH)
        var fallbackAfter = -1L
        val start = System.currentTimeMillis()
        viewModel.state.observeForever {
            if (it.value == Value.FALLBACK && fallbackAfter < 0) fallbackAfter = System.currentTimeMillis() - start
        }
        viewModel.resetFallbackStatus()
        viewModel.onStart()
        viewModel.updateImageFrame(documentFrame(blurred = true))

        idleUntil { fallbackAfter >= 0 }
        viewModel.onStop()
        assertTrue("fallback after $fallbackAfter ms", fallbackAfter >= 1000)
        assertTrue(viewModel.isFallbackEnabled)
    }

    @Test
    fun thePreviewWarnsOfABlurredPictureAndUploadsItsQualityMetrics() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        loadRemoteConfigs("""{"remote_configs":{}}""")
        val server = MockWebServer()
        server.enqueue(MockResponse())
        server.start()
        GaltalorApiClient.baseUrl = server.url("/").toString()
        val grey = documentPixels(blurred = true)
        val colors = IntArray(grey.size) { 0xFF000000.toInt() or grey[it] * 0x010101 }
        val picture = Bitmap.createBitmap(colors, 400, 300, Bitmap.Config.ARGB_8888)
        runBlocking { SaveFileUseCase(InjectorUtils.provideFilesRepository(app)).execute(picture, DocType.CNH) }
        val viewModel = InjectorUtils.provideDocumentPreviewViewModelFactory(app)
            .create(DocumentPreviewViewModel::class.java)
        var sharpnessWarned = false
        viewModel.sharpnessWarnObserver.observeForever { sharpnessWarned = true }

        viewModel.checkQualityImagePreview(DocType.CNH)
        viewModel.registerQualityMetrics()
        val upload = server.takeRequest(10, TimeUnit.SECONDS)
        server.shutdown()

        idleUntil { sharpnessWarned }
        assertEquals("/metrics/opencv", upload?.path)
        assertTrue(upload!!.body.readUtf8().contains("\"mainFlags\":8"))
    }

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
                x !in 60..339 || y !in 55..244 -> 20
                y % 12 < 4 && x % 6 < 4 -> 40
                else -> 200
            }
        }
        if (blurred) {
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
