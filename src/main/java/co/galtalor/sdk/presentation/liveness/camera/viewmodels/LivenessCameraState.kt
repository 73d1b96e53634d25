/*
 * A snapshot that the liveness processor reports: the phase and, for a failed check, its error
 * type. LivenessActivity shows the error type's message in preference to the phase's.
 */
package co.galtalor.sdk.presentation.liveness.camera.viewmodels

/**
 * A liveness phase, with the failure type that sent the capture back to SEARCHING.
 */
class LivenessCameraState(
    val value: Value,
    val errorType: String? = null
) {
    enum class Value {
        PREPARING, SEARCHING, HOLD_STEADY, NEUTRAL_CAPTURE, CHALLENGE_CAPTURE, SUCCESS
    }
}
