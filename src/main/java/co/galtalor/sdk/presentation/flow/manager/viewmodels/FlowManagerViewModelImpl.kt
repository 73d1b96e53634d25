/*
 * Keeps the flow manager's progress in a SavedStateHandle, so it outlives the activity. state is
 * the handle's own LiveData, so every handle.set on STATE reaches its observers. The Factory
 * passes in the flow and the first document step. The constructor seeds the document step only
 * when the handle has none, and onCurrentStepComplete moves one step forward per call.
 */
package co.galtalor.sdk.presentation.flow.manager.viewmodels

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.toolkit.flow.core.Flow

/**
 * Walks the flow's steps in order (document, liveness, send, complete), skipping those the flow
 * leaves out. The current state and document step survive a process restart in the saved state.
 */
class FlowManagerViewModelImpl(
    private val flow: Flow,
    initialDocumentStep: GaltalorDocumentStep?,
    private val handle: SavedStateHandle
) : ViewModel(), FlowManagerViewModel {

    /**
     * The default applies only when the handle holds no saved state: a LIVENESS flow starts at the
     * liveness step, and every other flow starts at the document step.
     */
    override val state: LiveData<FlowManagerState> = handle.getLiveData(
        STATE,
        if (flow == Flow.LIVENESS) FlowManagerState.LIVENESS_STEP else FlowManagerState.DOCUMENT_STEP
    )

    override val documentStep: GaltalorDocumentStep?
        get() = handle.get<GaltalorDocumentStep>(DOCUMENT_STEP)

    /**
     * A restored handle keeps the step chosen since then through updateDocumentStep, not the
     * factory's first step. A null initial step is stored too, so contains is true afterwards.
     */
    init {
        if (!handle.contains(DOCUMENT_STEP)) handle.set(DOCUMENT_STEP, initialDocumentStep)
    }

    override fun onCurrentStepComplete() {
        // SEND_STEP, COMPLETE and a null value all lead to COMPLETE, so extra calls stay at
        // COMPLETE.
        handle.set(
            STATE, when (state.value) {
                // From the document step, only a COMPLETE flow goes on to liveness; any other flow
                // goes straight to sending. Example: COMPLETE runs DOCUMENT, LIVENESS, SEND,
                // COMPLETE, while LIVENESS runs LIVENESS, SEND, COMPLETE.
                FlowManagerState.DOCUMENT_STEP ->
                    if (flow == Flow.COMPLETE) FlowManagerState.LIVENESS_STEP else FlowManagerState.SEND_STEP
                FlowManagerState.LIVENESS_STEP -> FlowManagerState.SEND_STEP
                else -> FlowManagerState.COMPLETE
            }
        )
    }

    override fun updateDocumentStep(step: GaltalorDocumentStep) {
        handle.set(DOCUMENT_STEP, step)
    }

    class Factory(
        private val flow: Flow,
        private val documentStep: GaltalorDocumentStep?,
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * The cast holds as long as this factory is asked only for FlowManagerViewModelImpl or one
         * of its supertypes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            FlowManagerViewModelImpl(flow, documentStep, handle) as T
    }

    /**
     * These are the keys in the saved state; renaming them loses any state saved under the old
     * names.
     */
    private companion object {
        const val STATE = "flow_manager_state"
        const val DOCUMENT_STEP = "flow_manager_document_step"
    }
}
