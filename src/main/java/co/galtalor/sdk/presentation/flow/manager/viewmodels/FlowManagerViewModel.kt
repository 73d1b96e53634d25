/*
 * The flow manager's step tracking: the observed state, the document step to capture, and calls
 * that advance the step or replace the document step.
 */
package co.galtalor.sdk.presentation.flow.manager.viewmodels

import androidx.lifecycle.LiveData
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep

interface FlowManagerViewModel {
    val state: LiveData<FlowManagerState>
    val documentStep: GaltalorDocumentStep?

    fun onCurrentStepComplete()
    fun updateDocumentStep(step: GaltalorDocumentStep)
}
