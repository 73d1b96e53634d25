/*
 * Shows the result screen after a document upload step and reports the user's choice back to the
 * caller through an activity result. The companion's getIntent writes the launch extras, and the
 * lazy properties read them back, so the key strings on both sides must match. onCreate binds the
 * view, then validateFeedback picks a layout and its texts from the DigitalDocumentFeedback value,
 * then sets up the toolbar. Success screens return RESULT_FINISH_ALL with the file key, payload
 * and token. Error screens return RESULT_RELOAD_DOCUMENT with an intent for
 * UploadDocumentActivity, or RESULT_CHANGE_UPLOAD from the secondary button.
 */
package co.galtalor.sdk.presentation.digital_documents.view.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.galtalor.sdk.core.base.BaseActivity
import co.galtalor.sdk.core.extensions.putParcelableExtra
import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalDocumentResults
import co.galtalor.sdk.presentation.digital_documents.view.upload.UploadDocumentActivity
import co.galtalor.sdk.presentation.digital_documents.viewmodels.feedback.DigitalDocumentFeedback
import co.galtalor.sdk.presentation.digital_documents.viewmodels.feedback.DigitalDocumentFeedback.*
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.ActivityDigitalDocumentFeedbackBinding
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow
import java.util.Locale

class DigitalDocumentFeedbackActivity :
    BaseActivity<ActivityDigitalDocumentFeedbackBinding>(ActivityDigitalDocumentFeedbackBinding::inflate) {

    /**
     * Null when the activity is launched without this extra; validateFeedback then changes
     * nothing, and back uses the default handling.
     */
    private val argumentsDigitalDocumentFeedback: DigitalDocumentFeedback? by lazy {
        intent.getParcelableExtra(DIGITAL_DOCUMENT_FEEDBACK)
    }
    /**
     * getIntent leaves this extra out when documentType is null, so the value falls back to
     * GENERIC, and validateDocumentName then returns an empty name.
     */
    private val argumentsDigitalDocumentType: DocType by lazy {
        (intent?.getSerializableExtra("document_type") as DocType?) ?: DocType.GENERIC
    }

    /**
     * Lazy, so the extra is read only on first use, which is the click on the error screen's
     * primary button.
     */
    private val argumentsFlow: Flow by lazy { intent.getSerializableExtra("flow") as Flow }
    private val argumentsCallType: CallType by lazy {
        // getIntent stores the enum as its ordinal, so the index maps back correctly only while
        // CallType keeps the same constant order. A missing extra gives FLOW.
        CallType.values()[intent.getIntExtra("call_type", CallType.FLOW.ordinal)]
    }
    private val argumentsBehaviorItems: BehaviorItems? by lazy {
        intent.getParcelableExtra("behavior_item")
    }

    private val argumentsFileKey: String? by lazy { intent.getStringExtra("file_key") }
    private val argumentsGaltalorPayload: GaltalorPayload? by lazy {
        intent.getParcelableExtra("galtalor_payload")
    }
    private val argumentsGaltalorToken: String? by lazy {
        intent.getStringExtra("galtalor_token")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewBinding()
        validateFeedback()
        // Runs after validateFeedback, so the toolbar is still registered as the action bar on
        // success screens, even though the success setup hides it.
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.galtalorFeedbackToolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_btn_toollbar_back)

            // Sends the toolbar's up arrow through onBackPressed, so it returns the same result as
            // the system back action.
            this.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun validateFeedback() {

        argumentsDigitalDocumentFeedback?.let { feedbackType ->
            binding.apply {
                this.imgFeedbackDigitalDocument.setImageResource(feedbackType.iconImg)
                this.txtTitleFeedbackDigitalDocument.text =
                    getString(feedbackType.title)
                this.txtDescFeedbackDigitalDocument.text =
                    getString(feedbackType.description)

                // Only these three values use the success layout. Every other value, including
                // each failure type, uses the error layout.
                when (feedbackType) {
                    FEEDBACK_SUCCESS_FINISH_SINGLE_DOC,
                    FEEDBACK_SUCCESS_FINISH_MULTI_STEP,
                    FEEDBACK_SUCCESS_ALMOST_THERE -> {
                        setUpFeedbackSuccess(feedbackType)
                    }

                    else -> {
                        setUpFeedbackErrorDocument(feedbackType)
                    }
                }

            }
        }
    }

    private fun setUpFeedbackSuccess(feedbackType: DigitalDocumentFeedback) {
        // Success screens keep only the primary button's text; the toolbar and the button icon are
        // hidden.
        binding.galtalorFeedbackToolbar.visibility = View.GONE
        binding.galtalorIconPrimaryButton.visibility = View.GONE
        binding.secondBtnGaltalorFeedbackDigitalDocument.visibility =
            if (feedbackType.secondaryButton) View.VISIBLE else View.GONE

        // Both finish variants share one label, and ALMOST_THERE has its own. The else branch
        // covers the other enum values, which validateFeedback never sends here.
        binding.galtalorTxtPrimaryButton.text = getString(
            when (feedbackType) {
                FEEDBACK_SUCCESS_FINISH_SINGLE_DOC, FEEDBACK_SUCCESS_FINISH_MULTI_STEP -> {
                    R.string.galtalor_sdk_feedback_digital_documents_fail_button_success_finish
                }
                FEEDBACK_SUCCESS_ALMOST_THERE -> R.string.galtalor_sdk_feedback_digital_documents_fail_button_success_almost_there
                else -> R.string.galtalor_sdk_feedback_digital_documents_fail_button_success_finish
            }
        )

        binding.firstBtnGaltalorFeedbackDigitalDocument.apply {
            // Built once at setup. Its extras are the values from the launch intent, and any of
            // them may be null.
            val intent = Intent()
                .putExtra("file_key", argumentsFileKey)
                .putExtra("galtalor_payload", argumentsGaltalorPayload)
                .putExtra("galtalor_token", argumentsGaltalorToken)

            setOnClickListener {
                setResult(DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber, intent)
                finish()
            }
        }
    }

    private fun setUpFeedbackErrorDocument(feedbackType: DigitalDocumentFeedback) {
        binding.apply {
            secondBtnGaltalorFeedbackDigitalDocument.apply {
                visibility =
                    if (feedbackType.secondaryButton) View.VISIBLE else View.GONE

                // A listener is attached only when the button is shown.
                if (feedbackType.secondaryButton) setOnClickListener {
                    // Sends no data intent, so the caller gets only the result code.
                    setResult(DigitalDocumentResults.RESULT_CHANGE_UPLOAD.resultNumber)
                    finish()
                }
            }

            // The icon depends on the failure type; see validateFeedbackIconButton.
            galtalorIconPrimaryButton.setImageResource(validateFeedbackIconButton(feedbackType))

            // FEEDBACK_FAIL_SIGNAL gets the resend label and every other failure gets the reload
            // label. Both format strings take the document name, which is "CNH", "CRLV" or empty.
            galtalorTxtPrimaryButton.text = (
                if (feedbackType == FEEDBACK_FAIL_SIGNAL) getString(
                    R.string.galtalor_sdk_feedback_digital_documents_fail_button_resend,
                    validateDocumentName()
                )
                else getString(
                    R.string.galtalor_sdk_feedback_digital_documents_fail_button_reload,
                    validateDocumentName()
                )
                ).toString()

            firstBtnGaltalorFeedbackDigitalDocument.apply {
                setOnClickListener {
                    argumentsDigitalDocumentType?.let {
                        // The upload intent reuses this screen's flow, call type, document type
                        // and behavior items. It is handed back as result data instead of being
                        // started here, so the caller decides whether to launch it.
                        val intent = UploadDocumentActivity.getIntent(
                            this.context, argumentsFlow, argumentsCallType,
                            it, argumentsBehaviorItems
                        )
                        setResult(DigitalDocumentResults.RESULT_RELOAD_DOCUMENT.resultNumber, intent)
                        finish()
                    } ?: kotlin.run { finish() }
                }
            }
        }
    }

    // The document name is only shown when the display language is not English
    private fun validateDocumentName(): String {
        // displayLanguage is given in the default locale's own language. For example, an English
        // locale gives "English", so the name is empty; a Portuguese locale gives "português", so
        // a CNH document shows "CNH".
        return if (!Locale.getDefault().displayLanguage.startsWith("English")) {
            if (argumentsDigitalDocumentType == DocType.CNH) {
                "CNH"
            } else if (argumentsDigitalDocumentType == DocType.CRLV) {
                "CRLV"
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Returns a drawable resource id. Document, type and size failures get the error icon; every
     * other value, such as FEEDBACK_FAIL_SIGNAL, gets the resend icon.
     */
    private fun validateFeedbackIconButton(feedbackType: DigitalDocumentFeedback): Int {
        return when (feedbackType) {
            FEEDBACK_FAIL_DOCUMENT_CNH,
            FEEDBACK_FAIL_DOCUMENT_CRLV,
            FEEDBACK_FAIL_TYPE,
            FEEDBACK_FAIL_SIZE -> {
                R.drawable.ic_error_upload_document
            }
            else -> {
                R.drawable.ic_button_resend_document
            }

        }
    }


    override fun onBackPressed() {
        // On the two finishing success screens, back behaves like the primary button and returns
        // the file key, payload and token.
        // FEEDBACK_SUCCESS_ALMOST_THERE uses default back handling.
        if (argumentsDigitalDocumentFeedback == FEEDBACK_SUCCESS_FINISH_SINGLE_DOC ||
            argumentsDigitalDocumentFeedback == FEEDBACK_SUCCESS_FINISH_MULTI_STEP
        ) {
            setResult(
                DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber,
                Intent()
                    .putExtra("file_key", argumentsFileKey)
                    .putExtra("galtalor_payload", argumentsGaltalorPayload)
                    .putExtra("galtalor_token", argumentsGaltalorToken)
            )
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * This key is shared by getIntent and the lazy reader of the feedback value; the other
         * extra keys are written as literals in both places.
         */
        const val DIGITAL_DOCUMENT_FEEDBACK =
            "digital_document_feedback"

        /**
         * Packs every extra that the lazy properties read. The file key, payload and token default
         * to null and are only passed back on the success screens.
         */
        fun getIntent(
            context: Context,
            flow: Flow,
            callType: CallType,
            documentType: DocType?,
            digitalDocumentFeedback: DigitalDocumentFeedback,
            fileKey: String ? = null,
            galtalorPayload: GaltalorPayload? = null,
            token: String? = null
        ): Intent {
            return Intent(context, DigitalDocumentFeedbackActivity::class.java).apply {
                putExtra("flow", flow)
                // Added only when non-null, so the reader falls back to GENERIC.
                documentType?.let {
                    putExtra("document_type", documentType)
                }

                putExtra("file_key", fileKey)
                putExtra("galtalor_payload", galtalorPayload)
                // Stored as an int ordinal, which argumentsCallType decodes by index into
                // CallType.values().
                putExtra("call_type", callType.ordinal)
                putParcelableExtra(DIGITAL_DOCUMENT_FEEDBACK, digitalDocumentFeedback)

                putExtra("galtalor_token", token)

            }
        }

    }

}
