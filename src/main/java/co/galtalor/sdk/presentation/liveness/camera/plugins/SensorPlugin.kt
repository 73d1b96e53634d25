/*
 * Judges device movement per frame from the length of the acceleration vector, keeping an
 * exponential moving average across calls. The average lives in this instance, so one plugin has
 * to see the frames in order.
 */
package co.galtalor.sdk.presentation.liveness.camera.plugins

import co.galtalor.sdk.domain.processor.GaltalorPlugin
import co.galtalor.sdk.domain.processor.GaltalorPluginListener
import co.galtalor.sdk.presentation.liveness.camera.processor.LivenessData
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Fails a frame taken while the device moves: the size of the acceleration may stray from its
 * moving average by MAX_DELTA (twice that in fallback, where no face holds the user in place).
 * A frame without a reading passes.
 */
class SensorPlugin(
    private val listener: GaltalorPluginListener,
    private val fallback: Boolean = false
) : GaltalorPlugin<LivenessData> {
    var movingAverageAcceleration: Float = NO_AVERAGE
        private set

    override fun execute(data: LivenessData) {
        val reading = data.acceleration
        // Fewer than three axes, or no reading at all, passes the frame unchecked.
        if (reading == null || reading.size < 3) {
            listener.onSuccess()
            return
        }
        val magnitude = sqrt(reading[0] * reading[0] + reading[1] * reading[1] + reading[2] * reading[2])
        // The first reading seeds the average, so that reading always passes with a delta of 0.
        if (movingAverageAcceleration == NO_AVERAGE) {
            movingAverageAcceleration = magnitude
        }
        val delta = abs(magnitude - movingAverageAcceleration)
        // After the delta is taken, the average moves a fifth of the way toward the new value.
        // Example: with an average of 9.8 and a magnitude of 11.5, the delta is 1.7. That fails
        // normally (over 1.5) but passes in fallback (under 3.0), and the average becomes 10.14.
        movingAverageAcceleration += (magnitude - movingAverageAcceleration) * SMOOTHING
        if (delta > if (fallback) MAX_DELTA * 2 else MAX_DELTA) {
            listener.onFailure(MOVEMENT_ERROR)
        } else {
            listener.onSuccess()
        }
    }

    /**
     * Overrides the average; passing -1 makes the next reading seed a new average.
     */
    fun updateMovingAverageAcceleration(acceleration: Float) {
        movingAverageAcceleration = acceleration
    }

    companion object {
        const val MOVEMENT_ERROR = "MOVEMENT_ERROR"
        private const val NO_AVERAGE = -1f
        private const val MAX_DELTA = 1.5f
        private const val SMOOTHING = 0.2f
    }
}
