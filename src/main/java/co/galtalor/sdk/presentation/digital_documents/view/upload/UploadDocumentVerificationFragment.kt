/*
 * Shows a picked PDF for confirmation, uploads it, and then sends the user on according to the
 * flow and call type passed in the arguments. newInstance packs those arguments, and lazy
 * properties read them back on first use. onViewCreated registers two LiveData observers before it
 * wires the toolbar, the preview and the upload button. The button reads the PDF into a request
 * body and calls uploadDigitalDocument, and the observers turn each result into a next upload, an
 * activity result or a feedback screen. managerNavigationUploadDocuments is set in onAttach and is
 * needed for every navigation.
 */
package co.galtalor.sdk.presentation.digital_documents.view.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import co.galtalor.sdk.core.base.BaseFragment
import co.galtalor.sdk.core.exceptions.NoInternetConnectionException
import co.galtalor.sdk.core.extensions.readAsRequestBody
import co.galtalor.sdk.core.extensions.throwableErrorBody
import co.galtalor.sdk.core.extensions.toDocType
import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.presentation.digital_documents.utils.UiState
import co.galtalor.sdk.presentation.digital_documents.utils.verifyErrorToCallBack
import co.galtalor.sdk.presentation.digital_documents.view.DigitalDocumentManager
import co.galtalor.sdk.presentation.digital_documents.view.feedback.DigitalDocumentFeedbackActivity
import co.galtalor.sdk.presentation.digital_documents.viewmodels.feedback.DigitalDocumentFeedback
import co.galtalor.sdk.presentation.digital_documents.viewmodels.upload.DigitalDocumentItem
import co.galtalor.sdk.presentation.digital_documents.viewmodels.upload.UploadDocumentViewModelImpl
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.FragmentUploadDigitalDocumentVerificationBinding
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow


class UploadDocumentVerificationFragment :
    BaseFragment<FragmentUploadDigitalDocumentVerificationBinding>(
        FragmentUploadDigitalDocumentVerificationBinding::inflate
    ) {

    /**
     * These views live in the host activity's layout, not in this fragment's binding. Each lookup
     * runs once, on first access, and yields null if there is no activity or the id is absent.
     */
    private val galtalorUploadDocTitle by lazy { activity?.findViewById<TextView>(R.id.galtalor_toolbar_title) }
    private val galtalorUploadToolbar by lazy { activity?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.galtalor_upload_toolbar) }
    private val galtalorToolbarClose by lazy { activity?.findViewById<TextView>(R.id.galtalor_toolbar_close) }
    private val galtalorLoadingLayout by lazy { activity?.findViewById<ConstraintLayout>(R.id.galtalor_loading_layout) }
    /**
     * The ViewModel is scoped to this fragment, but its factory is built from the host activity.
     */
    private val uploadDocumentViewModel: UploadDocumentViewModelImpl by viewModels { InjectorUtils.provideUploadDocumentViewModelFactory(requireActivity()) }

    /**
     * The non-null assertion throws if the argument is missing; newInstance always stores it under
     * this key.
     */
    private val argumentsDigitalDocumentItem: DigitalDocumentItem by lazy {
        requireArguments().getParcelable(
            DIGITAL_DOCUMENT_VERIFICATION
        )!!
    }
    /**
     * Nullable because newInstance may store a null BehaviorItems.
     */
    private val argumentsBehaviorItems: BehaviorItems? by lazy {
        requireArguments().getParcelable(
            "behavior_item"
        )
    }

    /**
     * The cast throws if the fragment was created without a "flow" argument.
     */
    private val argumentsFlow: Flow by lazy {
        requireArguments().getSerializable("flow") as Flow
    }

    /**
     * The enum is stored as its ordinal and rebuilt by index, so newInstance with
     * CallType.INDIVIDUAL reads back INDIVIDUAL. A missing key falls back to FLOW.
     */
    private val argumentsCallType: CallType by lazy {
        requireArguments().getInt("call_type", CallType.FLOW.ordinal).let { CallType.values()[it] }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; they
        // are registered before the button can start an upload.
        setUploadDigitalDocumentObserver()
        setUploadFileKeyObserver()
        setupToolbar()
        setupVerificationDocument()
        setupUploadDocButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements DigitalDocumentManager sets the lateinit manager; with any
        // other host, later navigation throws UninitializedPropertyAccessException.
        if (context is DigitalDocumentManager) managerNavigationUploadDocuments =
            context
    }


    private fun setUploadFileKeyObserver() {
        // Receives the result of the second step, uploadFileKey, which only the DOC with FLOW
        // branch below starts.
        uploadDocumentViewModel.fileKeyUploadResponseLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Success -> {
                    // The success payload is cast to String, so any other data type throws
                    // ClassCastException here.
                    goToFeedbackActivity(
                        DigitalDocumentFeedback.FEEDBACK_SUCCESS_FINISH_SINGLE_DOC,
                        token = it.data as String
                    )
                }
                is UiState.Error -> {
                    goToFeedbackActivity(verifyErrorScreen(it.error))
                }
                is UiState.Loading -> {
                    // The loading overlay is hidden again only in goToFeedbackActivity; the
                    // branches that finish the activity leave it as is.
                    galtalorLoadingLayout?.visibility = View.VISIBLE
                }

            }
        }
    }

    private fun setUploadDigitalDocumentObserver() {
        uploadDocumentViewModel.digitalFileUploadResponseLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Success -> {
                    // The branches are checked in order, and a combination that matches none of
                    // them does nothing.
                    when {
                        // DOC with FLOW chains a second request, mapping the payload's subCategory
                        // to a DocType, and its outcome arrives in setUploadFileKeyObserver.
                        argumentsFlow == Flow.DOC && argumentsCallType == CallType.FLOW -> uploadDocumentViewModel.uploadFileKey(
                            docType = it.data.payload.subCategory.toDocType(),
                            behaviorItems = argumentsBehaviorItems
                        )
                        argumentsFlow == Flow.DOC && argumentsCallType == CallType.INDIVIDUAL -> {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                        // COMPLETE ignores the call type and passes the fileKey and payload on to
                        // the feedback screen.
                        argumentsFlow == Flow.COMPLETE -> goToFeedbackActivity(
                            DigitalDocumentFeedback.FEEDBACK_SUCCESS_ALMOST_THERE,
                            fileKey = it.data.fileKey,
                            galtalorPayload = it.data.payload
                        )
                    }

                }
                is UiState.Error -> {

                    // DOC with INDIVIDUAL hands the error back to the caller through a custom
                    // result code of 500, with the converted exception under "captured_exception".
                    if (argumentsFlow == Flow.DOC && argumentsCallType == CallType.INDIVIDUAL) {
                        val intent = Intent().putExtra(
                            "captured_exception",
                            verifyErrorToCallBack(it.error, context)
                        )
                        activity?.setResult(500, intent)
                        activity?.finish()
                    } else {
                        goToFeedbackActivity(verifyErrorScreen(it.error))
                    }
                }
                is UiState.Loading -> {
                    galtalorLoadingLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The server error name is compared with localized strings taken from each feedback item's
     * itemName, so the order of checks matters. A NoInternetConnectionException is recognised only
     * when its error name matches none of the three names.
     */
    private fun verifyErrorScreen(throwable: Throwable): DigitalDocumentFeedback {
        return when {
            throwable.throwableErrorBody.errorName == getString(DigitalDocumentFeedback.FEEDBACK_FAIL_SIZE.itemName) -> DigitalDocumentFeedback.FEEDBACK_FAIL_SIZE
            throwable.throwableErrorBody.errorName == getString(DigitalDocumentFeedback.FEEDBACK_FAIL_TYPE.itemName) -> DigitalDocumentFeedback.FEEDBACK_FAIL_TYPE
            (throwable.throwableErrorBody.errorName == getString(DigitalDocumentFeedback.FEEDBACK_FAIL_DOCUMENT_CNH.itemName)) -> {
                // The CNH error name is shared, and the document type in the arguments decides
                // which screen is shown.
                validateDocumentType()
            }
            throwable is NoInternetConnectionException -> DigitalDocumentFeedback.FEEDBACK_FAIL_SIGNAL
            else -> DigitalDocumentFeedback.FEEDBACK_FAIL_GENERIC
        }
    }

    /**
     * Any type other than CNH, null included, maps to the CRLV failure screen.
     */
    private fun validateDocumentType(): DigitalDocumentFeedback {
        return when (argumentsDigitalDocumentItem.documentType) {
            DocType.CNH -> DigitalDocumentFeedback.FEEDBACK_FAIL_DOCUMENT_CNH
            else -> DigitalDocumentFeedback.FEEDBACK_FAIL_DOCUMENT_CRLV
        }
    }

    /**
     * Hides the loading overlay first, then builds the feedback intent from the stored arguments
     * plus whichever optional values the caller passed; the rest stay null.
     */
    private fun goToFeedbackActivity(
        digitalDocumentFeedback: DigitalDocumentFeedback,
        fileKey: String? = null,
        galtalorPayload: GaltalorPayload? = null,
        token: String? = null
    ) {
        galtalorLoadingLayout?.visibility = View.GONE
        val intent = DigitalDocumentFeedbackActivity.getIntent(
            context = requireContext(),
            flow = argumentsFlow,
            callType = argumentsCallType,
            documentType = argumentsDigitalDocumentItem.documentType,
            digitalDocumentFeedback = digitalDocumentFeedback,
            fileKey = fileKey,
            galtalorPayload = galtalorPayload,
            token = token
        )
        // Navigation goes through the manager set in onAttach, not through startActivity.
        managerNavigationUploadDocuments.onNavigateActivity(intent)
    }

    /**
     * The final line casts the host to UploadDocumentActivity, so this fragment throws
     * ClassCastException in any other activity.
     */
    private fun setupToolbar() {
        galtalorUploadToolbar?.visibility = View.VISIBLE
        galtalorUploadDocTitle?.text =
            getString(R.string.galtalor_upload_toolbar_verification_title)
        galtalorUploadDocTitle?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.galtalorToolbar
            )
        )
        galtalorToolbarClose?.visibility = View.GONE
        (activity as UploadDocumentActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupVerificationDocument() {
        // Reads the same argument as argumentsDigitalDocumentItem, again asserting it is non-null.
        val documentItem =
            requireArguments().getParcelable<DigitalDocumentItem>(DIGITAL_DOCUMENT_VERIFICATION)!!
        with(binding) {
            // From API 21 (LOLLIPOP) the description, PDF preview and preview link are set up; on
            // older devices only a "not available" view showing the file name appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setUpDescription(documentItem.documentType)
                activity?.let { customPdfViewer.setSimplePdfVisualize(documentItem.documentPdf, documentItem.documentName, it) }
                // Looked up in the fragment's own view; tapping it swaps in the preview fragment
                // under the tag "upload-preview-fragment".
                view?.findViewById<TextView>(R.id.txt_visualizer)?.setOnClickListener {
                    managerNavigationUploadDocuments.onReplaceFragment(
                        UploadDocumentPreviewFragment.newInstance(documentItem),
                        "upload-preview-fragment"
                    )
                }
            } else {
                customPdfViewer.setNotAvailablePdfVisualize(documentItem.documentName)
            }
        }
    }

    /**
     * Only CRLV and CNH fill the template; null or any other type leaves the text as the layout
     * set it.
     */
    private fun setUpDescription(docType: DocType?) {
        when (docType) {
            DocType.CRLV -> binding.galtalorVerificationDocument.text =
                getString(R.string.galtalor_upload_verify_title, CRLV)
            DocType.CNH -> binding.galtalorVerificationDocument.text =
                getString(R.string.galtalor_upload_verify_title, CNH)
            else -> {}
        }
    }

    private fun setupUploadDocButton() {
        // The button belongs to the activity's layout, so this does nothing if the activity lacks
        // that id.
        activity?.findViewById<Button>(R.id.galtalor_check_upload_cnh_button)
            ?.setOnClickListener {
                // If documentPdf is null or the content resolver yields no body, the chain stops
                // and no upload starts. The size is sent as text, the MIME type is fixed to PDF
                // and a null type falls back to GENERIC.
                argumentsDigitalDocumentItem.documentPdf
                    ?.let { documentPdf -> context?.contentResolver?.readAsRequestBody(documentPdf) }
                    ?.let { pdfRequestBody ->
                        uploadDocumentViewModel.uploadDigitalDocument(
                            documentSize = argumentsDigitalDocumentItem.documentSize.toString(),
                            mimeType = "application/pdf",
                            docType = argumentsDigitalDocumentItem.documentType
                                ?: DocType.GENERIC,
                            requestBody = pdfRequestBody,
                            behaviorItems = requireArguments().getParcelable("behavior_item")
                        )
                    }
            }
    }

    companion object {
        private const val DIGITAL_DOCUMENT_VERIFICATION = "digital_document_verification"
        private const val CNH = "CNH"
        private const val CRLV = "CRLV"

        /**
         * Every value the lazy properties read comes from this bundle, so a fragment created any
         * other way fails when those properties are first read.
         */
        fun newInstance(
            digitalDocumentItem: DigitalDocumentItem,
            flow: Flow,
            callType: CallType,
            behaviorItems: BehaviorItems?
        ): UploadDocumentVerificationFragment {
            val bundle = Bundle().apply {
                putParcelable(DIGITAL_DOCUMENT_VERIFICATION, digitalDocumentItem)
                putSerializable("flow", flow)
                // Stored as an ordinal, which argumentsCallType turns back into the enum by index.
                putInt("call_type", callType.ordinal)
                putParcelable("behavior_item", behaviorItems)
            }
            return UploadDocumentVerificationFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Stays uninitialized unless onAttach received a DigitalDocumentManager.
     */
    private lateinit var managerNavigationUploadDocuments: DigitalDocumentManager
}
