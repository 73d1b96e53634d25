/*
 * Mutable holder pairing a capture step with an optional error label.
 */
package co.galtalor.sdk.presentation.document.camera.viewmodels

class DocumentCaptureState(
    var value: Value,
    var errorType: String? = null
) {
    enum class Value {
        CHECKING_QUALITY, HOLD_STEADY, FALLBACK, SAVING, SUCCESS
    }
}
