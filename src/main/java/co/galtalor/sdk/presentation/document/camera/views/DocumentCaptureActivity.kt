/*
 * Hosts the document camera and turns capture states into UI. Camera frames are thinned and
 * converted to grey Mats for the view model. The view model's state LiveData drives the overlay
 * colour, shutter visibility, tip text and actions: SAVING takes a preview snapshot, FALLBACK
 * shows the manual-capture fragment once, and SUCCESS opens the preview. Pictures from either path
 * are scaled and handed to the view model to save, and an accepted preview returns the document to
 * the caller.
 */
package co.galtalor.sdk.presentation.document.camera.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.sdk.domain.entities.GaltalorDocument
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.CHECKING_QUALITY
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.FALLBACK
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.HOLD_STEADY
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.SAVING
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureState.Value.SUCCESS
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureViewModel
import co.galtalor.sdk.presentation.document.preview.views.DocumentPreviewActivity
import co.galtalor.sdk.presentation.tutorial.ManualCaptureFallbackFragment
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.R
import co.galtalor.toolkit.databinding.ActivityManualDocumentCaptureBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.frame.Frame
import org.opencv.core.CvType
import org.opencv.core.Mat

/**
 * The document camera: each camera frame goes to the capture view model, which checks its quality
 * and asks for the picture once the document holds steady; after the fallback time the user takes
 * it with the shutter. The saved picture is then shown in the preview, and an accepted one ends
 * the screen with RESULT_OK.
 */
class DocumentCaptureActivity : GaltalorSdkActivity() {
    private lateinit var binding: ActivityManualDocumentCaptureBinding
    private lateinit var viewModel: DocumentCaptureViewModel
    private lateinit var document: GaltalorDocument
    /**
     * Keeps the fallback fragment from being added more than once per activity instance, even when
     * FALLBACK is entered again.
     */
    private var fallbackShown = false
    /**
     * Time of the last frame passed on, compared against Frame.time to thin the frames.
     */
    private var lastFrameTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualDocumentCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.galtalorValidationToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The caller must put a GaltalorDocument under EXTRA_DOCUMENT, as getIntent does.
        document = intent.getSerializableExtra(EXTRA_DOCUMENT) as GaltalorDocument
        viewModel = ViewModelProvider(this, InjectorUtils.provideDocumentCaptureViewModelFactory(this))
            .get(DocumentCaptureViewModel::class.java)
        viewModel.setDocType(document.docType)
        viewModel.state.observe(this) { onStateChange(it) }

        binding.galtalorManualDocumentCamera.apply {
            setLifecycleOwner(this@DocumentCaptureActivity)
            // Runs for every camera frame; frames that toGreyMat rejects are dropped without
            // reaching the view model.
            addFrameProcessor { frame -> frame.toGreyMat()?.let { viewModel.updateImageFrame(it) } }
            addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // Both the shutter picture and the automatic snapshot arrive here. The bitmap
                    // is scaled to fit within MAX_PICTURE_SIZE on each side, and a null bitmap
                    // saves nothing.
                    result.toBitmap(MAX_PICTURE_SIZE, MAX_PICTURE_SIZE) { bitmap ->
                        bitmap?.let { viewModel.savePicture(it) }
                    }
                }
            })
        }
        // Takes a full picture for the manual path; the button is visible only in FALLBACK.
        binding.galtalorObturador.setOnClickListener { binding.galtalorManualDocumentCamera.takePicture() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a rejected preview, with the fallback
        // status reset before onStart.
        viewModel.resetFallbackStatus()
        viewModel.onStart()
    }

    override fun onPause() {
        viewModel.onStop()
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted preview ends this screen; RESULT_CANCELED (try again) leaves the camera
        // open for another capture.
        if (requestCode == PREVIEW_REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_DOCUMENT, document))
            finish()
        }
    }

    private fun onStateChange(state: DocumentCaptureState) {
        // The frame is green while frames pass (HOLD_STEADY) and while the picture is taken
        // (SAVING).
        binding.galtalorDocumentOverlay.setQualityOk(state.value == HOLD_STEADY || state.value == SAVING)
        binding.galtalorObturador.visibility = if (state.value == FALLBACK) View.VISIBLE else View.GONE
        binding.galtalorObturadorTip.setText(
            when (state.value) {
                // Maps the failure string from the quality check to its tip, for example
                // TOO_DARK_ERROR to the dark tip. A null or unknown type shows the general
                // checking tip.
                CHECKING_QUALITY -> TIPS[state.errorType] ?: R.string.galtalor_capture_tip_checking
                HOLD_STEADY -> R.string.galtalor_capture_tip_hold_steady
                FALLBACK -> R.string.galtalor_capture_tip_manual
                SAVING, SUCCESS -> R.string.galtalor_capture_tip_saving
            }
        )
        when (state.value) {
            // The automatic path takes a preview snapshot, with no shutter involved; its result
            // comes back through onPictureTaken.
            SAVING -> binding.galtalorManualDocumentCamera.takePictureSnapshot()
            FALLBACK -> if (!fallbackShown) {
                fallbackShown = true
                // The fragment is added over the whole content with a back-stack entry, so Back
                // closes the fragment before the screen.
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, ManualCaptureFallbackFragment.newInstance())
                    .addToBackStack(ManualCaptureFallbackFragment.FRAGMENT_ID)
                    .commit()
            }
            // The request code lets onActivityResult recognise the preview's answer.
            SUCCESS -> startActivityForResult(DocumentPreviewActivity.getIntent(this, document.docType), PREVIEW_REQUEST)
            else -> {}
        }
    }

    /** The grey (Y) plane that opens an NV21 camera frame; at most one frame each FRAME_INTERVAL_MILLIS. */
    private fun Frame.toGreyMat(): Mat? {
        // Trace with frames at 1000, 1100 and 1260 ms: 1000 passes, 1100 is too soon (100 < 250),
        // and 1260 passes. Frames whose data is not a byte array are dropped as well.
        if (dataClass != ByteArray::class.java || time - lastFrameTime < FRAME_INTERVAL_MILLIS) return null
        lastFrameTime = time
        // The Mat takes the frame size as delivered, height rows by width columns, and is filled
        // from the start of the data, where NV21 keeps the Y plane.
        return Mat(size.height, size.width, CvType.CV_8UC1).apply { put(0, 0, getData<ByteArray>()) }
    }

    companion object {
        const val EXTRA_DOCUMENT = "galtalor_document"
        private const val PREVIEW_REQUEST = 31
        /**
         * Upper bound for both the width and the height of the bitmap handed to savePicture.
         */
        private const val MAX_PICTURE_SIZE = 1920
        /**
         * Frames closer together than this are dropped, so at most four per second reach the
         * quality check.
         */
        private const val FRAME_INTERVAL_MILLIS = 250L
        /**
         * The keys are the failure strings that ImageQualityPlugin reports.
         */
        private val TIPS = mapOf(
            "POSITION_ERROR" to R.string.galtalor_capture_tip_position,
            "TOO_DARK_ERROR" to R.string.galtalor_capture_tip_dark,
            "TOO_BRIGHT_ERROR" to R.string.galtalor_capture_tip_bright,
            "SHARPNESS_ERROR" to R.string.galtalor_capture_tip_sharpness,
            "REFLECTION_ERROR" to R.string.galtalor_capture_tip_reflection,
        )

        fun getIntent(context: Context, document: GaltalorDocument): Intent =
            Intent(context, DocumentCaptureActivity::class.java).putExtra(EXTRA_DOCUMENT, document)
    }
}
