/*
 * Builds the intent for a flow's entry screen from the host's options and starts it for a result.
 */
package co.galtalor.toolkit

import android.app.Activity
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.sdk.presentation.digital_documents.view.select_document.DigitalDocumentManagerActivity
import co.galtalor.sdk.presentation.digital_documents.view.steps.MultiStepVerificationActivity
import co.galtalor.sdk.presentation.flow.manager.views.FlowManagerActivity
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.DigitalDocOptions
import co.galtalor.toolkit.flow.core.Doc
import co.galtalor.toolkit.flow.core.Flow
import co.galtalor.toolkit.flow.core.validateDigitalDocOptions

/**
 * Chooses the first screen of a flow: the step hub for COMPLETE, the document choice for DOC and
 * the flow manager for LIVENESS. Every screen is started with GaltaLorToolkit.GALTALOR_REQUEST.
 */
object StartFlowHandler {

    fun validateFlow(activity: Activity, behaviorItems: BehaviorItems?, flow: Flow) {
        // Empty lists reach the validators as no restriction, so every document and input type is
        // offered.
        startDocumentFlow(activity, behaviorItems, flow, emptyList(), emptyList())
    }

    fun startDocumentFlow(
        activity: Activity,
        behaviorItems: BehaviorItems?,
        flow: Flow,
        inputTypes: List<InputType>?,
        docs: List<Doc>?
    ) {
        // Doc.GENERIC has no option and is dropped, so docs [GENERIC] become an empty list and
        // therefore all three options. [CNH, CNH] becomes [CNH], and a null docs list is treated
        // as empty.
        val docOptions = validateDigitalDocOptions(docs.orEmpty().mapNotNull { it.digitalDocOption })
        val inputTypeOptions = validateInputTypes(inputTypes)
        val intent = when (flow) {
            Flow.COMPLETE -> MultiStepVerificationActivity.getIntent(
                activity, flow, docOptions, inputTypeOptions, behaviorItems
            )
            Flow.DOC -> DigitalDocumentManagerActivity.getIntent(
                activity, docOptions, flow, CallType.FLOW, inputTypeOptions, true, behaviorItems
            )
            // The liveness flow starts at the CHOOSE step and uses none of the document or input
            // options.
            Flow.LIVENESS -> FlowManagerActivity.getIntent(
                activity, flow, GaltalorDocumentStep.CHOOSE, behaviorItems
            )
        }
        // The outcome comes back to the passed activity's onActivityResult, so the host handles it
        // there.
        activity.startActivityForResult(intent, GaltaLorToolkit.GALTALOR_REQUEST)
    }
}
