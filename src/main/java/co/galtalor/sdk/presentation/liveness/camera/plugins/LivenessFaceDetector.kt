/*
 * Lazily creates one face detector with smile classification and hands the same instance to every
 * caller. @Synchronized stops two threads from each building their own.
 */
package co.galtalor.sdk.presentation.liveness.camera.plugins

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

/**
 * The one face detector of the liveness capture, classifying smiles for the challenge.
 */
object LivenessFaceDetector {
    private var detector: FaceDetector? = null

    @Synchronized
    fun getInstance(): FaceDetector = detector ?: FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
    ).also { detector = it }
}
