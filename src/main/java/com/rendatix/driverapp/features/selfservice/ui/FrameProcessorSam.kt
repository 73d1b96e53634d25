/*
 * Adapts a lambda to CameraView's FrameProcessor, forwarding every frame given to process straight
 * to that lambda.
 */
package com.rendatix.driverapp.features.selfservice.ui

import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

internal class FrameProcessorSam(
  private val function: (frame: Frame) -> Unit
) : FrameProcessor {
  override fun process(frame: Frame) {
    function(frame)
  }
}
