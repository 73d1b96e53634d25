package co.galtalor.sdk.core

/**
 * The quality check of one document frame. qMetric* are measured, qConfig* the thresholds used;
 * I* values are taken over the whole frame, M* over the document. Flags hold a bit per failed
 * check (DocumentCaptureNativeBridge.FLAG_*); the cuts, corners and image size are in the frame's
 * pixels, and scale is the factor the frame was shrunk by before measuring.
 */
data class ImageQualityMetrics(
    val qMetricsOk: Boolean,
    val qMetricFlags: Int,
    val qMetricImageCols: Int,
    val qMetricImageRows: Int,
    val qMetricNLockedCalls: Int,
    val qMetricNZeroImages: Int,
    val qMetricNFrames: Int,
    val qMetricNFramesOk: Int,
    val qMetricNMaFramesOk: Int,
    val qMetricFirstTFrame: Int,
    val qMetricLastTFrame: Int,
    val qMetricTop: Int,
    val qMetricBottom: Int,
    val qMetricLeft: Int,
    val qMetricRight: Int,
    val qMetricTlCornerX: Int,
    val qMetricTlCornerY: Int,
    val qMetricBrCornerX: Int,
    val qMetricBrCornerY: Int,
    val qConfigGeomImageMargins: Float,
    val qConfigGeomImageMinSize: Float,
    val qConfigGeomDocMeanRatio: Float,
    val qConfigGeomDocMaxDelta: Float,
    val qConfigGeomDocMarginsExclude: Float,
    val qConfigReflexThreshold: Float,
    val qConfigReflexMinArea: Float,
    val qConfigLightMinMeanThreshold: Float,
    val qConfigLightMaxMeanThreshold: Float,
    val qConfigSharpThreshold: Float,
    val qMetricScale: Float,
    val qMetricILightness: Float,
    val qMetricISharpness: Float,
    val qMetricIReflection: Float,
    val qMetricMLightness: Float,
    val qMetricMSharpness: Float,
    val qMetricMReflection: Float,
)
