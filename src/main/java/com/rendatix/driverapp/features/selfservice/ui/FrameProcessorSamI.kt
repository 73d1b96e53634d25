/*
 * The same lambda-to-FrameProcessor adapter, but public: process hands each frame unchanged to the
 * wrapped function.
 */
package com.rendatix.driverapp.features.selfservice.ui

import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

class FrameProcessorSamI(
  private val function: (frame: Frame) -> Unit
) : FrameProcessor {
  override fun process(frame: Frame) {
    function(frame)
  }
}
