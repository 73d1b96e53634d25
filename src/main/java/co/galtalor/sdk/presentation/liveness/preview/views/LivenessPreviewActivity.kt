/*
 * Starts the frame animation through the view model, which pushes each bitmap through
 * currentImageBitmap into the capture view. A LOADING state makes the activity collect the frame
 * paths and hand them, with the view's measured size, to startImagesAnimation. Pausing and
 * resuming the activity pause and resume the animation, and the two buttons only set the result
 * and finish.
 */
package co.galtalor.sdk.presentation.liveness.preview.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.sdk.presentation.liveness.preview.viewmodels.LivenessPreviewState
import co.galtalor.sdk.presentation.liveness.preview.viewmodels.LivenessPreviewViewModelImpl
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.GaltalorActivityLivenessPreviewBinding

/**
 * Plays the saved selfie frames (neutral, then smiling) once the image view has its size.
 * Accepting ends with RESULT_OK; "take another" with RESULT_CANCELED.
 */
class LivenessPreviewActivity : GaltalorSdkActivity() {
    private lateinit var binding: GaltalorActivityLivenessPreviewBinding
    private lateinit var viewModel: LivenessPreviewViewModelImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GaltalorActivityLivenessPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.livenessToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Scoped to this activity, so the same view model and its state survive a configuration
        // change.
        viewModel = ViewModelProvider(this).get(LivenessPreviewViewModelImpl::class.java)
        viewModel.currentImageBitmap.observe(this) { binding.galtalorLivenessCapture.setImageBitmap(it) }
        // Only LOADING triggers loading; other states leave the view as it is.
        viewModel.state.observe(this) { if (it == LivenessPreviewState.LOADING) startWhenLaidOut() }

        binding.galtalorLivenessAcceptButton.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.galtalorLivenessCancelButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeImagesAnimation()
    }

    override fun onPause() {
        // Paused before super.onPause and resumed after super.onResume, so the animation runs only
        // between the two.
        viewModel.onPauseImagesAnimation()
        super.onPause()
    }

    private fun startWhenLaidOut() {
        val image = binding.galtalorLivenessCapture
        // Before the first layout pass the view reports 0×0, which gives no target size; the view
        // model is asked to wait and nothing is loaded.
        if (image.width == 0 || image.height == 0) {
            viewModel.waitUntilReady()
            return
        }
        val repository = InjectorUtils.provideFilesRepository(this)
        // The list order is the playback order: up to 8 neutral paths first, then up to 2 smiling
        // ones, 10 at most.
        val frames = repository.getFiles(DocType.LIVENESS_FRAME_SERIOUS, NEUTRAL_FRAMES) +
            repository.getFiles(DocType.LIVENESS_FRAME_SMILE, CHALLENGE_FRAMES)
        // Files that were never written are dropped; if none remain, no animation starts.
        val paths = frames.filter { it.exists() }.map { it.absolutePath }
        if (paths.isNotEmpty()) viewModel.startImagesAnimation(paths, image.width, image.height)
    }

    companion object {
        private const val NEUTRAL_FRAMES = 8
        private const val CHALLENGE_FRAMES = 2

        fun getIntent(context: Context): Intent = Intent(context, LivenessPreviewActivity::class.java)
    }
}
