package co.galtalor.sdk.presentation.document.camera.processor

import org.opencv.core.Mat

/**
 * One document frame (RGBA or grey); null before the camera gave one.
 */
class DocumentCaptureData(val mat: Mat?)
