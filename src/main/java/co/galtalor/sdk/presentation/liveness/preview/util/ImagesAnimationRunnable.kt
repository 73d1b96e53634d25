/*
 * A Runnable that only forwards each run to its Contract, so the preview can post it to a handler
 * and let onRun step the animation.
 */
package co.galtalor.sdk.presentation.liveness.preview.util

/**
 * One frame of the selfie preview's animation: the contract shows the next image.
 */
class ImagesAnimationRunnable(private val contract: Contract) : Runnable {
    override fun run() {
        contract.onRun()
    }

    interface Contract {
        fun onRun()
    }
}
