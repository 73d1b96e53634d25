package co.galtalor.sdk.domain.entities

/**
 * The face found in the last liveness frame: its box as Rect.flattenToString gives it, written
 * into each saved selfie.
 */
data class LivenessFaceData(val boundingBox: String)
