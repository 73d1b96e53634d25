/*
 * Turns the bridge's failure bitmask into a single verdict for the pipeline. execute gets the
 * metrics through getQualityMetrics and reports the first failure in FAILURES order, or success
 * when no flag is set.
 */
package co.galtalor.sdk.presentation.document.camera.plugins

import co.galtalor.sdk.core.ImageQualityMetrics
import co.galtalor.sdk.domain.processor.GaltalorPlugin
import co.galtalor.sdk.domain.processor.GaltalorPluginListener
import co.galtalor.sdk.presentation.document.camera.processor.DocumentCaptureData
import data.RemoteConfigsProvider
import org.opencv.core.Mat

/**
 * Checks a document frame against the remote-config thresholds and reports the first check it
 * fails (position, darkness, brightness, sharpness, reflection), or success.
 */
class ImageQualityPlugin(
    private val bridge: DocumentCaptureNativeBridge,
    private val listener: GaltalorPluginListener
) : GaltalorPlugin<DocumentCaptureData> {
    private var lastMat: Mat? = null
    private var lastMetrics: ImageQualityMetrics? = null

    override fun execute(data: DocumentCaptureData) {
        val flags = getQualityMetrics(data).qMetricFlags
        // The list order sets the priority: flags 12 (too bright and blurry) report only
        // TOO_BRIGHT_ERROR.
        val failure = FAILURES.firstOrNull { (flag, _) -> flags and flag != 0 }?.second
        if (failure == null) listener.onSuccess() else listener.onFailure(failure)
    }

    /**
     * The metrics of the frame; a frame just checked is not measured again.
     */
    @Synchronized
    fun getQualityMetrics(data: DocumentCaptureData): ImageQualityMetrics {
        val mat = data.mat
        // The cache compares by identity, so only the very same Mat object is reused. A reused
        // frame does not advance the bridge's frame counters, and a null frame is always measured
        // again.
        lastMetrics?.let { if (mat != null && mat === lastMat) return it }
        return bridge.checkQuality(mat, RemoteConfigsProvider.remoteConfig?.openCVSettings).also {
            lastMat = mat
            lastMetrics = it
        }
    }

    private companion object {
        val FAILURES = listOf(
            DocumentCaptureNativeBridge.FLAG_POSITION to "POSITION_ERROR",
            DocumentCaptureNativeBridge.FLAG_TOO_DARK to "TOO_DARK_ERROR",
            DocumentCaptureNativeBridge.FLAG_TOO_BRIGHT to "TOO_BRIGHT_ERROR",
            DocumentCaptureNativeBridge.FLAG_SHARPNESS to "SHARPNESS_ERROR",
            DocumentCaptureNativeBridge.FLAG_REFLECTION to "REFLECTION_ERROR",
        )
    }
}
