/*
 * Drives GaltaLorToolkit.startFlow end to end from a host activity. Screens open through an
 * AppDriver that taps labelled views, a backend from startStubBackend takes the uploads, and
 * Robolectric shadows replace PDF rendering and YUV frames. Host keeps the flow's result, and
 * other test classes use the same Host. sendCnhPdf walks the shared opening: starting the flow,
 * choosing CNH, picking a small PDF and sending it until the feedback screen shows. After that,
 * the complete flow films a selfie, and the document flow is closed with back.
 */
package co.galtalor.toolkit

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.galtalor.cameraFrame
import co.galtalor.idleUntil
import co.galtalor.pickPdf
import co.galtalor.sdk.core.session.SessionService
import co.galtalor.sdk.presentation.digital_documents.ShadowPdfRenderer
import co.galtalor.sdk.presentation.digital_documents.view.feedback.DigitalDocumentFeedbackActivity
import co.galtalor.sdk.presentation.digital_documents.view.select_document.DigitalDocumentManagerActivity
import co.galtalor.sdk.presentation.liveness.preview.views.LivenessPreviewActivity
import co.galtalor.selfie
import co.galtalor.ShadowYuvImage
import co.galtalor.startStubBackend
import co.galtalor.toolkit.flow.core.Flow
import com.otaliastudios.cameraview.CameraView
import com.rendatix.driverapp.AppDriver
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.StubServer
import data.RemoteConfigsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class GaltaLorToolkitStartFlowTest {

    @Test
    fun startFlowLoadsTheRemoteConfigsThenOpensTheDocumentChoice() {
        val backend = startStubBackend()
        GaltaLorToolkit.getInstance().init(ApplicationProvider.getApplicationContext<Application>(), "test-token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        GaltaLorToolkit.getInstance().startFlow(host, Flow.DOC)

        // startFlow loads the remote configs before opening anything, so the test waits until an
        // activity has been started.
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(DigitalDocumentManagerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(GaltaLorToolkit.GALTALOR_REQUEST, started.requestCode)
        // The flag read from the loaded configs must be on.
        assertTrue(RemoteConfigsProvider.digitalDocumentFlag)
        backend.stop()
    }

    /** The host app, which takes the flow's result. */
    class Host : Activity() {
        /**
         * Null until a result arrives; it then holds the request code, result code and data of the
         * latest result.
         */
        var result: Triple<Int, Int, Intent?>? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = Triple(requestCode, resultCode, data)
        }
    }

    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class, ShadowYuvImage::class])
    fun theCompleteFlowTakesTheDocumentAndTheSelfieSendsThemAndHandsTheHostTheToken() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val backend = startStubBackend()
        GaltaLorToolkit.getInstance().init(app, "test-token")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // the system's part, as the start harness plays it: each screen the flow starts opens, and hands its result back
        val device = AppDriver(StubServer(Backend()), resumesUncovered = true).apply { current = host }

        // The complete flow opens with "Cadastrar documento"; after the PDF's feedback screen, the
        // user continues on to the selfie.
        sendCnhPdf(host, device, Flow.COMPLETE, "Cadastrar documento")
        listOf("Continuar", "Tirar selfie").forEach { device.step("tap $it") }
        // the user before the front camera: a neutral face until the screen asks for a smile, then a smile
        val camera = device.current.findViewById<CameraView>(R.id.galtalorLivenessCamera)
        val message = device.current.findViewById<TextView>(R.id.galtalorLivenessMessage)
        var time = 0L
        // Feeds one selfie frame per pass, with timestamps 250 ms apart and about 200 ms of real
        // time between them, until the condition holds; time is shared, so the second call's
        // frames continue after the first call's.
        fun film(smiling: Boolean, until: () -> Boolean) = com.rendatix.stubserver.idleUntil {
            cameraFrame(camera, selfie(smiling = smiling), time)
            time += 250
            Thread.sleep(200)
            until()
        }
        // A neutral face is filmed until the challenge message shows.
        film(smiling = false) { message.text == app.getString(R.string.galtalor_liveness_challenge) }
        // A smile is filmed until the liveness screen starts its next screen, which the settle
        // below opens.
        film(smiling = true) { shadowOf(app).peekNextStartedActivity() != null }
        device.settle()
        assertTrue(device.current is LivenessPreviewActivity)
        // the preview plays the saved frames in turn: its picture changes as the neutral frames give way to the smiles
        val preview = device.current.findViewById<ImageView>(R.id.galtalorLivenessCapture)
        // Bitmaps in order of appearance; a bitmap is added only when it is a different object
        // from the last one.
        val shown = mutableListOf<Bitmap>()
        device.await {
            (preview.drawable as? BitmapDrawable)?.bitmap?.let { if (shown.lastOrNull() !== it) shown += it }
            // Done once two consecutive bitmaps differ in pixels and not just in identity, e.g. a
            // neutral frame followed by a smile.
            shown.zipWithNext().any { (before, after) -> !before.sameAs(after) }
        }
        // Read before the selfie is sent, because the send moves to a new session.
        val session = SessionService.getSessionId()
        device.step("tap Usar esta selfie")
        idleUntil { device.settle(); device.current is DigitalDocumentFeedbackActivity }
        device.step("tap Concluir")

        val (requestCode, resultCode, data) = host.result!!
        assertEquals(GaltaLorToolkit.GALTALOR_REQUEST to Activity.RESULT_OK, requestCode to resultCode)
        assertFalse(data!!.getStringExtra(GaltaLorToolkit.TOKEN).isNullOrEmpty())
        // Only the eight neutral and two smile frames are in this session, each with the file_
        // prefix; sorting makes the upload order irrelevant, and the PDF sent earlier is not among
        // them.
        assertEquals((0..7).map { "file_liveness_serious-$it" } + (0..1).map { "file_liveness_smile-$it" }, backend.filesOf(session).sorted())
        backend.stop()
    }

    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
    fun theDocumentFlowLeftByBackOnItsClosingScreenStillHandsTheHostTheToken() {
        val backend = startStubBackend()
        GaltaLorToolkit.getInstance().init(ApplicationProvider.getApplicationContext<Application>(), "test-token")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val device = AppDriver(StubServer(Backend()), resumesUncovered = true).apply { current = host }

        // The document flow's first button is "Começar" rather than the complete flow's label.
        sendCnhPdf(host, device, Flow.DOC, "Começar")
        // the user leaves the closing screen by the system back instead of its button
        device.step("back")

        // The host still gets a data intent with a non-empty token.
        assertFalse(host.result!!.third!!.getStringExtra(GaltaLorToolkit.TOKEN).isNullOrEmpty())
        backend.stop()
    }

    /** The host starts [flow]; from its first screen's [start] button the user sends a CNH as a PDF, and the document's feedback screen shows. */
    private fun sendCnhPdf(host: Host, device: AppDriver, flow: Flow, start: String) {
        GaltaLorToolkit.getInstance().startFlow(host, flow)
        // Waits until the flow's first screen has replaced the host as the driver's current
        // screen.
        idleUntil { device.settle(); device.current !== host }
        // Taps in order: the flow's start button, the CNH choice, the PDF path, and the file
        // picker.
        listOf(start, "CNH", "Enviar documento digital (PDF)", "Enviar PDF", "Selecionar arquivo").forEach { device.step("tap $it") }
        // Picks a tiny PDF whose text names the CNH; the ShadowPdfRenderer shadows handle its
        // rendering.
        pickPdf(device.current, "%PDF-1.4\nCARTEIRA NACIONAL DE HABILITACAO CNH\n%%EOF")
        device.settle()
        device.step("tap Enviar documento")
        idleUntil { device.settle(); device.current is DigitalDocumentFeedbackActivity }
    }
}
