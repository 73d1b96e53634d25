/*
 * Contract for the selfie preview's view model. state reports LOADING or ANIMATING, and
 * currentImageBitmap carries each frame to show. Frames are sized from the image view width and
 * height given to startImagesAnimation, and resume and pause follow the screen's lifecycle.
 */
package co.galtalor.sdk.presentation.liveness.preview.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData

enum class LivenessPreviewState {
    LOADING, ANIMATING
}

/**
 * The selfie preview: plays the saved selfie frames one after another.
 */
interface LivenessPreviewViewModel {
    var state: MutableLiveData<LivenessPreviewState>
    var currentImageBitmap: MutableLiveData<Bitmap>
    fun waitUntilReady()
    fun startImagesAnimation(imagesPaths: List<String>, imageViewWidth: Int, imageViewHeight: Int)
    fun onResumeImagesAnimation()
    fun onPauseImagesAnimation()
}
