/*
 * Shows the saved picture, runs the quality check on it in the background and reports the metrics,
 * turning any failed check into a warning. Every warning LiveData fills the same warning panel, so
 * the one delivered last replaces the text of earlier ones. The buttons close the screen with the
 * user's choice.
 */
package co.galtalor.sdk.presentation.document.preview.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.sdk.presentation.document.preview.viewmodels.DocumentPreviewViewModel
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.R
import co.galtalor.toolkit.databinding.GaltalorActivityDocumentPreviewBinding
import co.galtalor.toolkit.core.DocType
import kotlin.concurrent.thread

/**
 * Shows the captured document with the image-quality verdict of the saved picture, and uploads
 * the quality metrics. Sending ends with RESULT_OK; "try again" with RESULT_CANCELED.
 */
class DocumentPreviewActivity : GaltalorSdkActivity() {
    private lateinit var binding: GaltalorActivityDocumentPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GaltalorActivityDocumentPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.galtalorValidationToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // getIntent sets this extra; the caller must provide it.
        val docType = intent.getSerializableExtra(EXTRA_DOC_TYPE) as DocType
        val viewModel = ViewModelProvider(this, InjectorUtils.provideDocumentPreviewViewModelFactory(this))
            .get(DocumentPreviewViewModel::class.java)
        viewModel.documentBitmapObserver.observe(this) { binding.galtalorPreviewPicture.setImageBitmap(it) }
        showWarningOn(viewModel.positionWarnObserver, R.string.galtalor_warning_position_title, R.string.galtalor_warning_position_description)
        showWarningOn(viewModel.darknessWarnObserver, R.string.galtalor_warning_dark_title, R.string.galtalor_warning_dark_description)
        showWarningOn(viewModel.brightnessWarnObserver, R.string.galtalor_warning_bright_title, R.string.galtalor_warning_bright_description)
        showWarningOn(viewModel.sharpnessWarnObserver, R.string.galtalor_warning_sharpness_title, R.string.galtalor_warning_sharpness_description)
        showWarningOn(viewModel.reflectionWarnObserver, R.string.galtalor_warning_reflection_title, R.string.galtalor_warning_reflection_description)

        // Runs on every creation, so the picture reappears after a configuration change.
        viewModel.loadImage(docType)
        // The check and the metrics upload run only on first creation, not after recreation. They
        // run on a plain background thread, check first. Any exception is only logged, leaving the
        // screen without a warning.
        if (savedInstanceState == null) {
            thread {
                try {
                    viewModel.checkQualityImagePreview(docType)
                    viewModel.registerQualityMetrics()
                } catch (e: Exception) {
                    Log.e(DocumentPreviewActivity::class.simpleName, "$e")
                }
            }
        }

        binding.sendAnywayButton.setOnClickListener {
            // RESULT_OK makes the capture screen finish with its document.
            setResult(RESULT_OK)
            finish()
        }
        binding.tryAnotherTimeButton.setOnClickListener {
            // RESULT_CANCELED keeps the capture screen open for another try.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun showWarningOn(warning: LiveData<Unit>, title: Int, description: Int) {
        warning.observe(this) {
            binding.galtalorWarningLayout.visibility = View.VISIBLE
            binding.galtalorWarningTitle.setText(title)
            binding.galtalorWarningDescription.setText(description)
            // With a warning showing, the send button reads "send anyway"; it sends the same
            // picture either way.
            binding.sendAnywayButton.setText(R.string.galtalor_preview_send_anyway)
        }
    }

    companion object {
        private const val EXTRA_DOC_TYPE = "document_type"

        fun getIntent(context: Context, docType: DocType): Intent =
            Intent(context, DocumentPreviewActivity::class.java).putExtra(EXTRA_DOC_TYPE, docType)
    }
}
