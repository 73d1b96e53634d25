package co.galtalor.sdk.presentation.liveness.camera.processor

import android.graphics.Bitmap

/**
 * One selfie frame, upright, with the accelerometer's last reading (x, y, z in m/s²) when the
 * device has one.
 */
class LivenessData(
    val bitmap: Bitmap?,
    val acceleration: FloatArray? = null
)
