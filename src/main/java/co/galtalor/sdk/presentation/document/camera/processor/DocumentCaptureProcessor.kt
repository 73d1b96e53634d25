/*
 * Drives the capture state from per-frame quality verdicts. execute passes a frame to a pipeline
 * holding one ImageQualityPlugin. Verdicts arrive as onSuccess and onFailure on this processor,
 * the pipeline's listener; these move the state and notify the Listener. All methods synchronize
 * on this instance, so frames and lifecycle calls never change the state at the same time.
 */
package co.galtalor.sdk.presentation.document.camera.processor

import co.galtalor.sdk.domain.processor.GaltalorPipelineImpl
import co.galtalor.sdk.domain.processor.GaltalorPipelineListener
import co.galtalor.sdk.presentation.document.camera.plugins.DocumentCaptureNativeBridge
import co.galtalor.sdk.presentation.document.camera.plugins.ImageQualityPlugin
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.CHECKING_QUALITY
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.FALLBACK
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.HOLD_STEADY
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.SAVING
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.SUCCESS

/**
 * The automatic document capture: frames are checked while CHECKING_QUALITY; a frame that passes
 * starts HOLD_STEADY, and HOLD_STEADY_FRAMES good frames in a row ask for the picture (SAVING); a
 * failed check goes back to CHECKING_QUALITY with its type. onSuccess in SAVING (the picture is
 * saved) ends in SUCCESS. In FALLBACK the frames are not checked; the user takes the picture.
 */
class DocumentCaptureProcessor(private val listener: Listener) : GaltalorPipelineListener {
    private val pipeline = GaltalorPipelineImpl<DocumentCaptureData>(this).also {
        it.addPlugin(ImageQualityPlugin(DocumentCaptureNativeBridge, it))
    }
    private var state = CHECKING_QUALITY
    /**
     * Frames are ignored until onStartProcessing, and again after onStopProcessing.
     */
    private var processing = false
    private var fallbackEnabled = false
    private var goodFrames = 0

    @Synchronized
    fun onStartProcessing(state: DocumentCaptureState) {
        processing = true
        goodFrames = 0
        this.state = state.value
        listener.onStateChange(state)
    }

    @Synchronized
    fun onStopProcessing() {
        // This only stops taking frames; the state and the good-frame count are kept.
        processing = false
    }

    @Synchronized
    fun reset() {
        goodFrames = 0
        state = if (fallbackEnabled) FALLBACK else CHECKING_QUALITY
        listener.onStateChange(DocumentCaptureState(state))
    }

    @Synchronized
    fun toggleFallback(enabled: Boolean) {
        // An unchanged value is a no-op, so the listener is not notified again.
        if (fallbackEnabled == enabled) return
        fallbackEnabled = enabled
        reset()
    }

    @Synchronized
    fun execute(data: DocumentCaptureData) {
        // Frames arriving in SAVING, SUCCESS or FALLBACK are dropped, so no second picture is
        // requested while one is being saved.
        if (processing && (state == CHECKING_QUALITY || state == HOLD_STEADY)) {
            pipeline.execute(data)
        }
    }

    @Synchronized
    override fun onSuccess() {
        when (state) {
            CHECKING_QUALITY -> {
                // Trace with HOLD_STEADY_FRAMES 3. The first passing frame counts 1, the next two
                // count 2 and 3, and the third requests SAVING. Any failure in between starts
                // again from CHECKING_QUALITY.
                goodFrames = 1
                state = HOLD_STEADY
                listener.onStateChange(DocumentCaptureState(HOLD_STEADY))
            }
            HOLD_STEADY -> {
                if (++goodFrames >= HOLD_STEADY_FRAMES) {
                    state = SAVING
                    listener.onStateChange(DocumentCaptureState(SAVING))
                }
            }
            // execute feeds no frames in these states, so an onSuccess here does not come from a
            // frame check. It ends either automatic or manual capture in SUCCESS.
            SAVING, FALLBACK -> {
                state = SUCCESS
                listener.onStateChange(DocumentCaptureState(SUCCESS))
            }
            SUCCESS -> {}
        }
    }

    @Synchronized
    override fun onFailure(type: String) {
        // Failures in SAVING, SUCCESS or FALLBACK are ignored, so a late verdict cannot undo a
        // capture in progress.
        if (state == CHECKING_QUALITY || state == HOLD_STEADY) {
            goodFrames = 0
            state = CHECKING_QUALITY
            listener.onStateChange(DocumentCaptureState(CHECKING_QUALITY, type))
        }
    }

    interface Listener {
        fun onStateChange(state: DocumentCaptureState)
    }

    private companion object {
        const val HOLD_STEADY_FRAMES = 3
    }
}
