/*
 * Turns each step the flow manager reaches into the screen that handles it. Every screen is
 * launched for a result from the given activity, so that activity's onActivityResult can tell the
 * steps apart by request code. A document step leads to one of three screens: the document
 * chooser, the RG two-side screen, or a direct capture of one document type. Liveness goes through
 * LivenessRequestHandler. Sending goes through SendActivity, which receives the flow, the step and
 * the behavior items.
 */
package co.galtalor.sdk.presentation.flow.manager.router

import android.app.Activity
import co.galtalor.sdk.document.DocumentRequestHandler
import co.galtalor.sdk.domain.entities.GaltalorDocument
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.sdk.liveness.LivenessRequestHandler
import co.galtalor.sdk.presentation.flow.selector.DocumentSelectorActivity
import co.galtalor.sdk.presentation.flow.selector.DocumentSideSelectorActivity
import co.galtalor.sdk.presentation.send.SendActivity
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.flow.core.Flow

/**
 * Opens each step's screen for the flow manager, with the request code its result is read under:
 * 3 a document, 140 both sides of an RG, 145 the document choice, 5 liveness, 120 sending.
 */
class FlowManagerRouter(private val activity: Activity) {

    fun goToDocumentCaptureView(documentStep: GaltalorDocumentStep?) {
        // Any step other than null, CHOOSE or RG is captured directly, as the document type that
        // docType maps it to.
        when (documentStep) {
            // A null step is treated like CHOOSE, so a flow with no preset document lets the user
            // pick one.
            null, GaltalorDocumentStep.CHOOSE ->
                activity.startActivityForResult(DocumentSelectorActivity.getIntent(activity), CHOOSE_REQUEST)
            GaltalorDocumentStep.RG ->
                activity.startActivityForResult(DocumentSideSelectorActivity.getIntent(activity), RG_REQUEST)
            else -> activity.startActivityForResult(
                DocumentRequestHandler.getIntent(activity, GaltalorDocument(documentStep.docType())),
                DOCUMENT_REQUEST
            )
        }
    }

    fun goToLiveness() {
        LivenessRequestHandler.request(activity, LIVENESS_REQUEST)
    }

    fun goToSendView(flow: Flow, documentStep: GaltalorDocumentStep?, behaviorItems: BehaviorItems?) {
        activity.startActivityForResult(
            SendActivity.getIntent(activity, flow, documentStep, behaviorItems),
            SEND_REQUEST
        )
    }

    /**
     * Only CNH and CRLV have their own capture type; every other step is captured as GENERIC.
     */
    private fun GaltalorDocumentStep.docType() = when (this) {
        GaltalorDocumentStep.CNH -> DocType.CNH
        GaltalorDocumentStep.CRLV -> DocType.CRLV
        else -> DocType.GENERIC
    }

    /**
     * RG_REQUEST here and the private RG_REQUEST in DocumentSelectorActivity are both 140, but
     * each is compared only by the activity that started that request.
     */
    private companion object {
        const val DOCUMENT_REQUEST = 3
        const val LIVENESS_REQUEST = 5
        const val SEND_REQUEST = 120
        const val RG_REQUEST = 140
        const val CHOOSE_REQUEST = 145
    }
}
