/*
 * Runs a two-step verification screen: the user first registers a document, then captures
 * liveness. Both cards start pending with the picture card blocked, and onResume asks
 * FlowDocumentsHandler whether any document has been recorded; if so, the document card is marked
 * done and the liveness card is unlocked. onActivityResult routes results by request code, records
 * uploaded documents in FlowDocumentsHandler and starts the view model upload after liveness. The
 * upload state observer opens the feedback screen, and a RESULT_FINISH_ALL from that screen
 * finishes this activity with its data.
 */
package co.galtalor.sdk.presentation.digital_documents.view.steps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.galtalor.design_system.components.CardCustomView
import co.galtalor.design_system.components.TooltipCustomView
import co.galtalor.sdk.core.base.BaseActivity
import co.galtalor.sdk.core.extensions.toDocType
import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalDocumentResults
import co.galtalor.sdk.presentation.digital_documents.utils.UiState
import co.galtalor.sdk.presentation.digital_documents.view.feedback.DigitalDocumentFeedbackActivity
import co.galtalor.sdk.presentation.digital_documents.view.select_document.DigitalDocumentManagerActivity
import co.galtalor.sdk.presentation.digital_documents.viewmodels.feedback.DigitalDocumentFeedback
import co.galtalor.sdk.presentation.digital_documents.viewmodels.steps.MultiStepVerificationViewModelImpl
import co.galtalor.sdk.presentation.liveness.camera.views.LivenessActivity
import co.galtalor.sdk.utils.FlowDocumentsHandler
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.InputType
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.ActivityMultiStepVerificationBinding
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.DigitalDocOptions
import co.galtalor.toolkit.flow.core.Flow
import co.galtalor.toolkit.flow.core.toDigitalDocOptionsList
import co.galtalor.toolkit.flow.core.toIntArrayList
import co.galtalor.toolkit.toInputTypeList
import co.galtalor.toolkit.toIntArrayList

class MultiStepVerificationActivity :
    BaseActivity<ActivityMultiStepVerificationBinding>(ActivityMultiStepVerificationBinding::inflate) {

    /**
     * Read on first access; the extra must have been set through getIntent, because casting a
     * missing value to the non-null Flow throws.
     */
    private val flow: Flow by lazy {
        intent.extras?.getSerializable("flow") as Flow
    }

    private val viewModel: MultiStepVerificationViewModelImpl by lazy {
        InjectorUtils.provideMultiStepVerificationViewModel(
            this
        )
    }

    /**
     * Null when the extra is absent, which getIntent produces for a null argument; the document
     * card's click handler unwraps this and inputTypes with !!, so that path needs both lists.
     */
    private val digitalDocOptions by lazy {
        intent.extras?.getIntegerArrayList("digital_docs_options")?.run {
            toDigitalDocOptionsList(this)
        }
    }

    private val inputTypes by lazy {
        intent.extras?.getIntegerArrayList("input_types")?.run {
            toInputTypeList(this)
        }
    }

    /**
     * Forwarded unchanged to the document manager and to the liveness upload.
     */
    private val argumentsBehaviorItems by lazy {
        intent.getParcelableExtra<BehaviorItems>("behavior_item")
    }

    /**
     * The binding must exist before the toolbar and views are set up; the observer is tied to this
     * activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        configureToolbar()
        initViews()
        initViewModelObserver()
    }

    /**
     * Android delivers onActivityResult before onResume, so a document recorded there is already
     * visible when the state is checked here.
     */
    override fun onResume() {
        super.onResume()
        verifyScreenState()
    }

    companion object {
        /**
         * Request codes that let onActivityResult tell the three child screens apart.
         */
        private const val ON_FINISH_FEEDBACK_ACTIVITY = 777
        private const val ON_FINISH_DIGITAL_DOC_MANAGER = 888
        private const val START_LIVENESS = 999
        private const val SHOW_BALLOON_TOOLTIP_TIME_IN_MILLIS = 5000L

        /**
         * Both lists travel as integer array lists and are turned back into typed lists by the
         * lazy fields above.
         */
        fun getIntent(
            context: Context,
            flow: Flow,
            digitalDocOptions: List<DigitalDocOptions>?,
            inputTypes: List<InputType>?,
            behaviorItems: BehaviorItems?,
        ) = Intent(context, MultiStepVerificationActivity::class.java).apply {
            putExtra("flow", flow)
            putExtra("behavior_item", behaviorItems)
            putIntegerArrayListExtra(
                "digital_docs_options",
                digitalDocOptions?.run { toIntArrayList(digitalDocOptions) }
            )
            putIntegerArrayListExtra(
                "input_types",
                inputTypes?.run { toIntArrayList(inputTypes) }
            )
        }
    }

    private fun configureToolbar() {
        with(binding) {
            setSupportActionBar(this.galtalorVerificationStepsToolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_btn_toollbar_back)
            this.galtalorVerificationStepsToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initViews() {
        with(binding) {
            // Initial state: registering a document is the highlighted step.
            cardViewRegisterDocument.setState(CardCustomView.State.PENDING)
            cardViewRegisterDocument.setAsPriorityOption()
            cardViewRegisterDocument.setCustomOnClickListener {
                startActivityForResult(
                    DigitalDocumentManagerActivity.getIntent(
                        this@MultiStepVerificationActivity,
                        digitalDocOptions!!,
                        flow,
                        CallType.FLOW,
                        inputTypes!!,
                        false,
                        argumentsBehaviorItems,
                    ),
                    ON_FINISH_DIGITAL_DOC_MANAGER
                )
            }
            cardViewTakePicture.setState(CardCustomView.State.PENDING)
            cardViewTakePicture.setCustomOnClickListener {
                showTooltipTemporarily(
                    R.string.galtalor_sdk_digital_documents_multi_step_document_first_tooltip,
                    this.tooltipTakePicture
                )
            }
            // Stays blocked until updateScreenState runs; until then a tap only shows the
            // "document first" tooltip.
            cardViewTakePicture.setAsBlockedButton()
        }
    }

    /**
     * Runs on every resume once a document exists; each call just replaces the click listeners, so
     * repeating it is harmless.
     */
    private fun updateScreenState() {
        with(binding) {
            cardViewRegisterDocument.setStateSuccess(this@MultiStepVerificationActivity)
            cardViewRegisterDocument.setCustomOnClickListener {
                showTooltipTemporarily(
                    R.string.galtalor_sdk_digital_documents_multi_step_done_tooltip,
                    this.tooltipRegisterDocument
                )
            }
            cardViewTakePicture.setAsPriorityOption()
            cardViewTakePicture.setCustomOnClickListener {
                startActivityForResult(
                    LivenessActivity.getIntent(
                        this@MultiStepVerificationActivity
                    ),
                    START_LIVENESS
                )
            }
        }
    }

    private fun verifyScreenState() {
        // Any single recorded document, digital or printed, is enough to unlock the liveness step.
        if (FlowDocumentsHandler.getUploadedDocuments().isNotEmpty()) {
            updateScreenState()
        }
    }

    private fun initViewModelObserver() {
        // Loading shows the overlay, which goToFeedbackActivity hides again; on Success the data
        // is cast to String and passed as the token.
        viewModel.uploadResponseLiveData.observe(this) { state ->
            when (state) {
                is UiState.Success -> {
                    val feedback = DigitalDocumentFeedback.FEEDBACK_SUCCESS_FINISH_MULTI_STEP
                    goToFeedbackActivity(feedback, token = state.data as String)
                }
                is UiState.Error -> {
                    goToFeedbackActivity(DigitalDocumentFeedback.FEEDBACK_FAIL_GENERIC)
                }
                is UiState.Loading -> {
                    binding.galtalorMultiStepLoadingLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun goToFeedbackActivity(
        digitalDocumentFeedback: DigitalDocumentFeedback,
        fileKey: String? = null,
        galtalorPayload: GaltalorPayload? = null,
        token: String? = null
    ) {
        binding.galtalorMultiStepLoadingLayout.visibility = View.GONE
        startActivityForResult(
            DigitalDocumentFeedbackActivity.getIntent(
                this@MultiStepVerificationActivity,
                flow,
                CallType.FLOW,
                null,
                digitalDocumentFeedback,
                fileKey,
                galtalorPayload,
                token
            ), ON_FINISH_FEEDBACK_ACTIVITY
        )
    }

    /**
     * Each call schedules its own hide. Tapping at 0 s and again at 3 s leaves the view hidden at
     * 5 s, only 2 s after the second tap.
     */
    private fun showTooltipTemporarily(stringResource: Int, tooltipView: TooltipCustomView) {
        with(tooltipView) {
            setCustomToolTipText(stringResource)
            visibility = View.VISIBLE
            postDelayed({
                visibility = View.GONE
            }, SHOW_BALLOON_TOOLTIP_TIME_IN_MILLIS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Digital document path: the payload's subCategory is mapped to a DocType and recorded
        // with InputType.DIGITAL; without a payload nothing is recorded.
        if (requestCode == ON_FINISH_DIGITAL_DOC_MANAGER &&
            resultCode == DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber
        ) {
            val fileKey = data?.getParcelableExtra<GaltalorPayload>(
                "galtalor_payload"
            )
            fileKey?.also { galtalorPayload ->
                val type = toDocType(galtalorPayload.subCategory)
                FlowDocumentsHandler.setDocumentAlreadyUploaded(type, InputType.DIGITAL)
            }
        } else if (requestCode == START_LIVENESS &&
            resultCode == RESULT_OK
        ) {
            // first() needs a non-empty list; the liveness card only starts LivenessActivity after
            // updateScreenState, which itself requires a recorded document.
            val uploadedDocuments: List<Pair<DocType, InputType>> =
                FlowDocumentsHandler.getUploadedDocuments()
            // Only the first recorded entry's input type decides whether the capture flag is set.
            if (uploadedDocuments.first().second == InputType.PRINTED) {
                viewModel.setFlagCaptureDocument()
            }
            // The upload gets only the document types; their input types are dropped here.
            val files = uploadedDocuments.map { it.first }
            viewModel.uploadLivenessAndDocument(files, argumentsBehaviorItems)
        } else if (requestCode == ON_FINISH_DIGITAL_DOC_MANAGER && resultCode == RESULT_OK) {
            viewModel.setFlagCaptureDocument()
            // Defaults to the ordinal of DocType.GENERIC when the extra is absent, so step is null
            // only when data itself is null.
            val step = data?.getIntExtra(
                "digital_document_upload",
                DocType.GENERIC.ordinal
            )
            if (step != null) {
                // The ordinal indexes DocType.values(), so 0 maps to the first declared constant.
                val generic = DocType.values()[step]
                FlowDocumentsHandler.setDocumentAlreadyUploaded(
                    generic,
                    InputType.PRINTED
                )
            }
            // Started without a request code, so this feedback screen returns no result here; the
            // liveness step is unlocked on the next onResume.
            startActivity(
                DigitalDocumentFeedbackActivity.getIntent(
                    this@MultiStepVerificationActivity,
                    Flow.COMPLETE,
                    CallType.FLOW,
                    DocType.GENERIC,
                    DigitalDocumentFeedback.FEEDBACK_SUCCESS_ALMOST_THERE
                )
            )
        } else if (requestCode == ON_FINISH_FEEDBACK_ACTIVITY &&
            resultCode == DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber
        ) {
            // Passes the feedback screen's data back to this activity's caller unchanged.
            setResult(RESULT_OK, data)
            finish()
        }
    }

}
