/*
 * The flow manager's steps, in the order FlowManagerViewModelImpl moves through them, ending at
 * COMPLETE.
 */
package co.galtalor.sdk.presentation.flow.manager.viewmodels

enum class FlowManagerState {
    DOCUMENT_STEP,
    LIVENESS_STEP,
    SEND_STEP,
    COMPLETE
}
