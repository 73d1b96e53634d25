/*
 * Converts a camera frame into an ML Vision image by wrapping the frame's raw bytes as NV21 with
 * the frame's width, height and a rotation constant. The rotation is translated from the frame's
 * degree value by a private mapping, so callers pass only the frame.
 */
package com.rendatix.driverapp.mlvision

import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.otaliastudios.cameraview.frame.Frame

object FirebaseVisionImageHelper {

  fun fromFrame(frame: Frame): FirebaseVisionImage {
    return FirebaseVisionImage.fromByteArray(
      frame.getData(),
      FirebaseVisionImageMetadata.Builder()
        .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
        .setHeight(frame.size.height)
        .setWidth(frame.size.width)
        .setRotation(
          getRotationCompensation(frame.rotation)
        )
        .build()

    )
  }

  /**
   * Maps 0, 90, 180 and 270 degrees to the matching metadata constants; any other angle, such as
   * 45, returns 0.
   */
  private fun getRotationCompensation(rotation: Int): Int {
    return when (rotation) {
      0 -> FirebaseVisionImageMetadata.ROTATION_0
      90 -> FirebaseVisionImageMetadata.ROTATION_90
      180 -> FirebaseVisionImageMetadata.ROTATION_180
      270 -> FirebaseVisionImageMetadata.ROTATION_270
      else -> 0
    }
  }
}
