/*
 * Holds one immutable set of quality readings as a data class, so equality, hashing, copy and
 * toString all derive from the constructor properties. Only constructor values are stored, and
 * OpenCVQualityPayload nests one instance beside a session id.
 */
package co.galtalor.sdk.metrics.data

/**
 * Int properties hold flags, sizes, counts, cut margins and corner coordinates, while Float
 * properties hold thresholds, scale and lightness, sharpness and reflection readings.
 */
data class OpenCVQualityIndicators(
    val sizeValidation: Boolean,
    val mainFlags: Int,
    val imageSizeCols: Int,
    val imageSizeRows: Int,
    val statsNLockedCalls: Int,
    val statsNZeroImages: Int,
    val statsNFrames: Int,
    val statsNFramesOk: Int,
    val statsNMaFramesOk: Int,
    val timesFirstTFrame: Int,
    val timesLastTFrame: Int,
    val cutTop: Int,
    val cutBottom: Int,
    val cutLeft: Int,
    val cutRight: Int,
    val rectangleTlCornerX: Int,
    val rectangleTlCornerY: Int,
    val rectangleBrCornerX: Int,
    val rectangleBrCornerY: Int,
    val geomImageMargins: Float,
    val geomImageMinSize: Float,
    val geomDocMeanRatio: Float,
    val geomDocMaxDelta: Float,
    val geomDocMarginsExclude: Float,
    val reflexThreshold: Float,
    val reflexMinArea: Float,
    val lightMinMeanThreshold: Float,
    val lightMaxMeanThreshold: Float,
    val sharpThreshold: Float,
    val scale: Float,
    val iLightness: Float,
    val iSharpness: Float,
    val iReflection: Float,
    val mLightness: Float,
    val mSharpness: Float,
    val mReflection: Float,
)
