/*
 * Entry point for requesting one document. The request overloads map the flow's Doc and side to a
 * DocType, then start either the digital upload screen or the capture path; getIntent puts the
 * tutorial in front of the capture path when SdkConfig enables it. Every path is started for a
 * result under DOCUMENT_REQUEST.
 */
package co.galtalor.sdk.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import co.galtalor.sdk.core.SdkConfig
import co.galtalor.sdk.domain.entities.GaltalorDocument
import co.galtalor.sdk.presentation.digital_documents.view.upload.UploadDocumentActivity
import co.galtalor.sdk.presentation.document.camera.views.DocumentCaptureActivity
import co.galtalor.sdk.presentation.tutorial.TutorialActivity
import co.galtalor.toolkit.InputType
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Doc
import co.galtalor.toolkit.flow.core.DocumentSide
import co.galtalor.toolkit.flow.core.Flow

/**
 * A single document request: a PDF upload for DIGITAL, the document camera (after its tutorial,
 * when enabled) for PRINTED. The result comes back under DOCUMENT_REQUEST.
 */
object DocumentRequestHandler {
    /**
     * Hosts match this code in onActivityResult; the tutorial intent also carries it as
     * requestCode.
     */
    const val DOCUMENT_REQUEST = 3

    fun request(activity: Activity, doc: Doc, inputType: InputType, documentSide: DocumentSide) {
        activity.startActivityForResult(intentFor(activity, doc, inputType, documentSide), DOCUMENT_REQUEST)
    }

    fun request(fragment: Fragment, doc: Doc, inputType: InputType, documentSide: DocumentSide) {
        // requireContext throws when the fragment is not attached.
        fragment.startActivityForResult(
            intentFor(fragment.requireContext(), doc, inputType, documentSide), DOCUMENT_REQUEST
        )
    }

    fun getIntent(context: Context, document: GaltalorDocument): Intent {
        val captureIntent = DocumentCaptureActivity.getIntent(context, document)
        // Without the tutorial, the caller gets the capture intent itself.
        if (!SdkConfig.showDocumentTutorial) return captureIntent
        // The capture intent travels inside this intent as an extra, along with the document type
        // and the request code.
        return Intent(context, TutorialActivity::class.java)
            .putExtra(TutorialActivity.EXTRA_CAPTURE_INTENT, captureIntent)
            .putExtra("document_type", document.docType)
            .putExtra("requestCode", DOCUMENT_REQUEST)
    }

    private fun intentFor(context: Context, doc: Doc, inputType: InputType, side: DocumentSide): Intent {
        // Only RG splits by side: RG with BACK gives RG_BACK and any other side gives RG_FRONT.
        // The when has no else branch, so a new Doc value will not compile until it is mapped
        // here.
        val docType = when (doc) {
            Doc.RG -> if (side == DocumentSide.BACK) DocType.RG_BACK else DocType.RG_FRONT
            Doc.CNH -> DocType.CNH
            Doc.CRLV -> DocType.CRLV
            Doc.GENERIC -> DocType.GENERIC
        }
        return if (inputType == InputType.DIGITAL) {
            // The digital path uses only the DocType; the side is not passed on.
            UploadDocumentActivity.getIntent(context, Flow.DOC, CallType.INDIVIDUAL, docType, null)
        } else {
            getIntent(context, GaltalorDocument(docType, side))
        }
    }
}
