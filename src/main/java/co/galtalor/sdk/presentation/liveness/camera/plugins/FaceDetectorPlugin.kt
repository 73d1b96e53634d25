/*
 * A liveness check run on each frame. It hands the frame's bitmap to the face detector and reports
 * exactly one onSuccess or onFailure to the listener when detection completes. The checks run in
 * this order: no face, more than one face, face too small, then the optional smile; a frame fails
 * on the first one that applies. hasToBeSmiling stays set for every later frame until it is
 * changed.
 */
package co.galtalor.sdk.presentation.liveness.camera.plugins

import co.galtalor.sdk.domain.processor.GaltalorPlugin
import co.galtalor.sdk.domain.processor.GaltalorPluginListener
import co.galtalor.sdk.domain.usecases.SaveLivenessDataUseCase
import co.galtalor.sdk.presentation.liveness.camera.processor.LivenessData
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector
import java.util.concurrent.Executor

/**
 * Passes a frame that holds one face, wide enough to be close to the camera, and, when asked,
 * smiling; the face's box is kept for the saved selfies.
 */
class FaceDetectorPlugin(
    private val faceDetector: FaceDetector,
    private val saveLivenessDataUseCase: SaveLivenessDataUseCase,
    private val listener: GaltalorPluginListener,
) : GaltalorPlugin<LivenessData> {
    private var hasToBeSmiling = false

    fun hasToBeSmiling(smiling: Boolean) {
        hasToBeSmiling = smiling
    }

    override fun execute(data: LivenessData) {
        // A missing bitmap fails at once, without calling the detector.
        val bitmap = data.bitmap ?: return listener.onFailure("NULL_BITMAP")
        // Rotation is 0 because the bitmap arrives already upright. The direct executor runs the
        // completion listener on the thread that completes the task.
        faceDetector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnCompleteListener(Executor { it.run() }) { task ->
                if (!task.isSuccessful) {
                    listener.onFailure("NO_FACE_DETECTOR")
                    return@addOnCompleteListener
                }
                // A successful task with a null result is treated as no face.
                val faces = task.result ?: emptyList()
                val face = faces.firstOrNull()
                when {
                    face == null -> listener.onFailure("NO_FACE_ERROR")
                    faces.size > 1 -> listener.onFailure("MULTIPLE_FACES_ERROR")
                    // The face box must be at least 30% of the frame width. In a 720 px wide frame
                    // the threshold is 216 px, so a 200 px box fails and a 250 px box passes.
                    face.boundingBox.width() < bitmap.width * MIN_FACE_WIDTH -> listener.onFailure("FACE_TOO_FAR_ERROR")
                    else -> {
                        // The box is saved before the smile check, so a frame that then fails for
                        // not smiling has still stored it.
                        saveLivenessDataUseCase(face.boundingBox)
                        // A missing smile probability counts as 0, so the frame fails whenever a
                        // smile is required; a probability of 0.7 or more passes. This needs a
                        // detector with classification enabled, as LivenessFaceDetector builds.
                        if (hasToBeSmiling && (face.smilingProbability ?: 0f) < SMILING_PROBABILITY) {
                            listener.onFailure("NON_SMILING_ERROR")
                        } else {
                            listener.onSuccess()
                        }
                    }
                }
            }
    }

    private companion object {
        const val MIN_FACE_WIDTH = 0.3f
        const val SMILING_PROBABILITY = 0.7f
    }
}
