/*
 * Plays the given images as a looping frame-by-frame preview. startImagesAnimation stores the
 * paths and the target size, then a Handler posts the ImagesAnimationRunnable. Its onRun callback
 * loads the next path scaled to the view, rounds its corners and publishes the result through
 * currentImageBitmap. Each frame reposts itself every 100 ms while the animating flag is set. The
 * pause and resume hooks only toggle that flag and restart the chain when state is ANIMATING.
 */
package co.galtalor.sdk.presentation.liveness.preview.viewmodels

import android.graphics.Bitmap
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.galtalor.sdk.core.utils.BitmapUtils
import co.galtalor.sdk.presentation.liveness.preview.util.ImagesAnimationRunnable
import java.util.Timer
import java.util.TimerTask

class LivenessPreviewViewModelImpl : ViewModel(), LivenessPreviewViewModel, ImagesAnimationRunnable.Contract {

    override var state: MutableLiveData<LivenessPreviewState> = MutableLiveData(LivenessPreviewState.LOADING)
    override var currentImageBitmap: MutableLiveData<Bitmap> = MutableLiveData(null)

    private val imagePaths = mutableListOf<String>()
    private var imagesAnimationRunnable: ImagesAnimationRunnable? = null
    private var imageViewWidth = 0
    private var imageViewHeight = 0
    private var handler: Handler? = null
    private var animating = false
    private var currentImageIndex = 0

    override fun waitUntilReady() {
        // Timer runs its task on a background thread, so the state is set with postValue rather
        // than value.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                state.postValue(LivenessPreviewState.LOADING)
            }
        }, LOADING_DELAY_IN_MILLIS)
    }

    override fun startImagesAnimation(imagesPaths: List<String>, imageViewWidth: Int, imageViewHeight: Int) {
        state.value = LivenessPreviewState.ANIMATING
        this.imageViewWidth = imageViewWidth
        this.imageViewHeight = imageViewHeight
        this.imagePaths.addAll(imagesPaths)
        imagesAnimationRunnable = ImagesAnimationRunnable(this)
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, normally the main thread.
        this.handler = Handler()
        currentImageIndex = 0
        animating = true
        onResumeImagesAnimation()
    }

    override fun onResumeImagesAnimation() {
        if (state.value == LivenessPreviewState.ANIMATING) {
            animating = true
            startAnimation()
        }
    }

    override fun onPauseImagesAnimation() {
        if (state.value == LivenessPreviewState.ANIMATING) {
            animating = false
        }
    }

    private fun startAnimation() {
        imagesAnimationRunnable?.let {
            // Removing any pending frame first keeps a single posting chain alive when resume is
            // called while a frame is still queued.
            handler?.removeCallbacks(it)
            handler?.postDelayed(it, FRAME_DURATION_IN_MILLIS)
        }
    }

    // Shows the next frame (looping over the paths) and schedules the following one while animating
    override fun onRun() {
        // With three paths the index runs 0, 1, 2, 0, and so on; an empty list makes this indexing
        // throw.
        val imagePath = imagePaths[currentImageIndex]
        currentImageIndex = (currentImageIndex + 1) % imagePaths.size
        val bitmap = BitmapUtils.load(imagePath, imageViewWidth, imageViewHeight)
        currentImageBitmap.postValue(BitmapUtils.getRoundedCornersBitmap(bitmap, 0.03f, 2))

        // After a pause, a frame that is already posted still runs once, but it ends the chain by
        // not reposting.
        if (animating) {
            imagesAnimationRunnable?.let { handler?.postDelayed(it, FRAME_DURATION_IN_MILLIS) }
        }
    }

    companion object {
        const val FRAME_DURATION_IN_MILLIS = 100L
        const val LOADING_DELAY_IN_MILLIS = 50L
    }
}
