/*
 * Robolectric tests of the CNH upload flow against a stub backend. A PDF is picked on the upload
 * screen and sent from the check screen, and each test reads the feedback screen that opens. The
 * PDF shadows let any bytes pass as a document, so the two tests differ only in the text inside
 * the PDF.
 */
package co.galtalor.sdk.presentation.digital_documents

import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import co.galtalor.idleUntil
import co.galtalor.pickPdf
import co.galtalor.sdk.presentation.digital_documents.view.feedback.DigitalDocumentFeedbackActivity
import co.galtalor.sdk.presentation.digital_documents.view.upload.UploadDocumentActivity
import co.galtalor.sdk.presentation.digital_documents.viewmodels.feedback.DigitalDocumentFeedback
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.startStubBackend
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class UploadDocumentActivityTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own backend, which
     * tearDown stops.
     */
    private val backend = startStubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pickedCnhPdfIsVerifiedUploadedAndShowsTheSuccessFeedback() {
        val feedback = uploadCnh("%PDF-1.4\nCARTEIRA NACIONAL DE HABILITACAO CNH\n%%EOF")

        assertEquals(DigitalDocumentFeedback.FEEDBACK_SUCCESS_FINISH_SINGLE_DOC, feedback.first)
        // Exactly one validated document key shows the backend accepted a single upload.
        assertEquals(1, backend.validatedDocumentKeys().size)
        assertEquals(false, feedback.second.isNullOrEmpty())
    }

    @Test
    fun pdfOfAnotherDocumentShowsTheCnhMismatchFeedback() {
        val feedback = uploadCnh("%PDF-1.4\nCERTIFICADO DE REGISTRO E LICENCIAMENTO\n%%EOF")

        assertEquals(DigitalDocumentFeedback.FEEDBACK_FAIL_DOCUMENT_CNH, feedback.first)
        // No key is recorded when the document is not a CNH.
        assertEquals(0, backend.validatedDocumentKeys().size)
    }

    /**
     * Picks the PDF on the upload screen, sends it from the verification screen and returns the
     * feedback screen that opens, with its token.
     */
    private fun uploadCnh(pdf: String): Pair<DigitalDocumentFeedback, String?> {
        InjectorUtils.init("test-token")
        val intent = UploadDocumentActivity.getIntent(
            ApplicationProvider.getApplicationContext(), Flow.DOC, CallType.FLOW, DocType.CNH, null
        )
        // setup() drives the activity through create, start and resume, so its views exist before
        // the clicks.
        val activity = Robolectric.buildActivity(UploadDocumentActivity::class.java, intent).setup().get()

        // This click must start the picker first, because pickPdf answers the activity the screen
        // started.
        activity.findViewById<Button>(R.id.galtalor_upload_doc_button).performClick()
        pickPdf(activity, pdf)
        // Runs the pending main-looper work so the picked file is handled before the check button
        // is clicked.
        shadowOf(activity.mainLooper).idle()
        activity.findViewById<Button>(R.id.galtalor_check_upload_cnh_button).performClick()

        var next: Intent? = null
        // The block stores the started intent in next and ends the wait once one exists.
        idleUntil { shadowOf(activity).nextStartedActivityForResult?.intent?.also { next = it } != null }
        // Fails unless the screen started is the feedback screen.
        assertEquals(DigitalDocumentFeedbackActivity::class.java.name, next!!.component!!.className)
        // Returns the feedback passed to that screen and its token extra; a missing feedback fails
        // the test through !!.
        return next!!.getParcelableExtra<DigitalDocumentFeedback>(DigitalDocumentFeedbackActivity.DIGITAL_DOCUMENT_FEEDBACK)!! to
            next!!.getStringExtra("galtalor_token")
    }
}
