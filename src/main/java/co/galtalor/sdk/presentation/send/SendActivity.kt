/*
 * Uploads when the user taps send, reading the flow, document step and behaviour items from the
 * intent on each tap. docTypesOf turns the flow and step into the file kinds to upload. The use
 * case reports back through a RequestResponse that drives the progress bar and the message.
 * Success finishes with the token; failure keeps the screen open for another attempt.
 */
package co.galtalor.sdk.presentation.send

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import co.galtalor.sdk.core.base.BaseActivity
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.GaltaLorToolkit
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.core.RequestResponse
import co.galtalor.toolkit.databinding.GaltalorActivitySendBinding
import co.galtalor.toolkit.flow.core.Flow
import kotlinx.coroutines.Dispatchers

/**
 * Last step of the flow manager: uploads the flow's captures and returns the backend's token
 * under GaltaLorToolkit.TOKEN; a failure shows its message and the button sends again.
 */
class SendActivity : BaseActivity<GaltalorActivitySendBinding>(GaltalorActivitySendBinding::inflate) {

    /**
     * Built on first use, with its repository created from the application and its work run on the
     * IO dispatcher.
     */
    private val sendFilesUseCase by lazy { InjectorUtils.provideSendFilesUseCase(application, Dispatchers.IO) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        setSupportActionBar(binding.galtalorSendToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.galtalorSendButton.setOnClickListener { send() }
    }

    private fun send() {
        val flow = intent.getSerializableExtra(FLOW) as Flow
        val step = intent.getSerializableExtra(DOC_STEP) as GaltalorDocumentStep?
        binding.galtalorSendButton.isEnabled = false
        binding.galtalorSendProgressBar.visibility = View.VISIBLE
        binding.galtalorSendMessage.setText(R.string.galtalor_send_sending)
        sendFilesUseCase.execute(docTypesOf(flow, step), intent.getParcelableExtra(BEHAVIOR_ITEMS), object : RequestResponse {
            override fun onSuccess(message: String) {
                setResult(RESULT_OK, Intent().putExtra(GaltaLorToolkit.TOKEN, message))
                finish()
            }

            override fun onProgress(progress: Float) {
                // Progress arrives as a fraction, so 0.37 becomes 37 on the bar.
                binding.galtalorSendProgressBar.progress = (progress * 100).toInt()
            }

            override fun onFailure(message: String) {
                binding.galtalorSendProgressBar.visibility = View.GONE
                binding.galtalorSendMessage.text = getString(R.string.galtalor_send_failed, message)
                binding.galtalorSendButton.isEnabled = true
            }
        })
    }

    private fun docTypesOf(flow: Flow, step: GaltalorDocumentStep?): List<DocType> {
        // Example: COMPLETE with step RG yields RG_FRONT, RG_BACK, LIVENESS_FRAME_SMILE,
        // LIVENESS_FRAME_SERIOUS; a null step or any other step uploads GENERIC as the document.
        val documents = when (step) {
            GaltalorDocumentStep.CNH -> listOf(DocType.CNH)
            GaltalorDocumentStep.CRLV -> listOf(DocType.CRLV)
            GaltalorDocumentStep.RG -> listOf(DocType.RG_FRONT, DocType.RG_BACK)
            else -> listOf(DocType.GENERIC)
        }
        val liveness = listOf(DocType.LIVENESS_FRAME_SMILE, DocType.LIVENESS_FRAME_SERIOUS)
        // The when covers every Flow without an else, so a new Flow constant fails to compile here
        // until it is mapped. LIVENESS ignores the step.
        return when (flow) {
            Flow.DOC -> documents
            Flow.LIVENESS -> liveness
            Flow.COMPLETE -> documents + liveness
        }
    }

    companion object {
        private const val FLOW = "flow"
        private const val DOC_STEP = "doc_step"
        private const val BEHAVIOR_ITEMS = "behavior_items"

        /**
         * The cast fixes the Parcelable overload of putExtra, matching the getParcelableExtra read
         * in send; a null value is stored as null.
         */
        fun getIntent(context: Context, flow: Flow, documentStep: GaltalorDocumentStep?, behaviorItems: BehaviorItems?) =
            Intent(context, SendActivity::class.java)
                .putExtra(FLOW, flow)
                .putExtra(DOC_STEP, documentStep)
                .putExtra(BEHAVIOR_ITEMS, behaviorItems as Parcelable?)
    }
}
