/*
 * Offers two cards for supplying a document: uploading a digital copy or capturing a printed one.
 * newInstance packs the document type, flow, call type, allowed input types and behavior items
 * into the fragment arguments, and onViewCreated reads them back to wire both cards. The digital
 * card opens a dialog that leads either to a tutorial, routed through the host's
 * DigitalDocumentManager, or to an upload activity started for result. The printed card starts a
 * flow-manager or document-request activity for result, chosen by call type and flow. The cancel
 * button relies on onAttach having stored the host as DigitalDocumentManager.
 */
package co.galtalor.sdk.presentation.digital_documents.view.select_document

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import co.galtalor.design_system.components.CardCustomView
import co.galtalor.sdk.core.base.BaseFragment
import co.galtalor.sdk.core.extensions.popUpDialogAction
import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.document.DocumentRequestHandler
import co.galtalor.sdk.domain.entities.GaltalorDocument
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.sdk.presentation.digital_documents.view.DigitalDocumentManager
import co.galtalor.sdk.presentation.digital_documents.view.tutorial.TutorialDigitalActivity
import co.galtalor.sdk.presentation.digital_documents.view.upload.UploadDocumentActivity
import co.galtalor.sdk.presentation.flow.manager.views.FlowManagerActivity
import co.galtalor.toolkit.InputType
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.FragmentDigitalDocumentSelectUploadBinding
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow
import co.galtalor.toolkit.toIntArrayList
import co.galtalor.toolkit.toInputTypeList
import data.RemoteConfigsProvider

class DigitalDocumentSelectUploadFragment :
    BaseFragment<FragmentDigitalDocumentSelectUploadBinding>(FragmentDigitalDocumentSelectUploadBinding::inflate) {

    // region | Private Variables

    companion object {

        private const val DIGITAL_DOCUMENT_UPLOAD = "digital_document_upload"
        private const val FLOW = "flow"
        private const val CALL_TYPE = "call_type"
        private const val INPUT_TYPES = "input_types"
        private const val BEHAVIOR_ITEM = "behavior_item"

        fun newInstance(
            docType: DocType,
            flow: Flow,
            callType: CallType,
            inputTypes: List<InputType>,
            behaviorItems: BehaviorItems?
        ): DigitalDocumentSelectUploadFragment =
            DigitalDocumentSelectUploadFragment().apply {
                // Enums are stored by ordinal and input types as an int list, so the readers in
                // onNavigateToSelectUploadFragment index values() with them and depend on the enum
                // declaration order.
                arguments = bundleOf(
                    DIGITAL_DOCUMENT_UPLOAD to docType.ordinal,
                    FLOW to flow,
                    CALL_TYPE to callType.ordinal,
                    INPUT_TYPES to inputTypes.toIntArrayList(),
                    BEHAVIOR_ITEM to behaviorItems
                )
            }
    }

    /**
     * Assigned only in onAttach when the host implements DigitalDocumentManager; otherwise it
     * stays uninitialized and reading it in the dialog's cancel handler throws.
     */
    private lateinit var manageNavigation: DigitalDocumentManager
    /**
     * Looked up in the host activity's layout, not this fragment's view; lazy keeps the first
     * result, including null if the activity or view was absent at first access.
     */
    private val galtalorTextToolbar: TextView? by lazy {
        this.activity?.findViewById(R.id.text_select_document_toolbar)
    }

    // endregion | Private Variables

    // region | Base Methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onNavigateToSelectUploadFragment()
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the title is reapplied each time the fragment returns to the
        // foreground, such as after a started activity finishes.
        galtalorTextToolbar?.text = getString(R.string.galtalor_sdk_toolbar_digital_document_upload)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // There is no else branch, so a host that does not implement the interface leaves
        // manageNavigation unset.
        if (context is DigitalDocumentManager) {
            this.manageNavigation = context
        }
    }

    // endregion | Base Methods

    // region | Private Methods

    private fun onNavigateToSelectUploadFragment() {

        // A missing key falls back to GENERIC; an int outside the enum's range would throw.
        val docItem: DocType =
            DocType.values()[requireArguments().getInt(DIGITAL_DOCUMENT_UPLOAD, DocType.GENERIC.ordinal)]

        // FLOW has no default, so missing arguments make this cast of null to non-null Flow throw.
        val flow: Flow = requireArguments().getSerializable(FLOW) as Flow

        val callType =
            CallType.values()[requireArguments().getInt(CALL_TYPE, CallType.FLOW.ordinal)]

        val behaviorItem: BehaviorItems? = requireArguments().getParcelable(BEHAVIOR_ITEM)

        // Null when the key is absent; verifyShowInputOption then treats every option as not
        // allowed.
        val inputTypes: List<InputType>? =
            requireArguments().getIntegerArrayList(INPUT_TYPES)?.toInputTypeList()

        with(binding) {
            cardViewDocumentUpload.let {
                // With the remote flag off, the digital card is hidden and an error logged
                // regardless of the input types; with it on, visibility depends on DIGITAL being
                // listed.
                it.visibility = if (!RemoteConfigsProvider.digitalDocumentFlag) {
                    GaltalorLogger.showDigitalDocumentFlagError()
                    View.GONE
                } else {
                    verifyShowInputOption(InputType.DIGITAL, inputTypes)
                }
                it.setState(CardCustomView.State.DEFAULT)
                it.setCustomOnClickListener {
                    // The title comes from setTitlePopup, so for GENERIC the title is empty, while
                    // the body is the same string for every document type.
                    val (btnCancel, btnSubmit, popUp) = popUpDialogAction(
                        requireContext(),
                        title = setTitlePopup(docItem),
                        body = getString(R.string.galtalor_sdk_digital_documents_select_pop_up_desc_cnh)
                    )
                    (btnCancel as Button?)?.setOnClickListener {
                        // Cancel leads to the tutorial through the host's manager rather than
                        // starting the activity here.
                        manageNavigation.onNavigateActivity(
                            TutorialDigitalActivity.getIntent(
                                activity,
                                flow,
                                docItem,
                                callType,
                                behaviorItem
                            )
                        )
                        (popUp as AlertDialog).dismiss()
                    }
                    (btnSubmit as Button?)?.setOnClickListener {
                        // Started from the fragment with request code 888, so the result reaches
                        // this fragment; the printed card instead starts from the activity with
                        // 110, so its result goes to the activity.
                        startActivityForResult(
                            UploadDocumentActivity.getIntent(
                                activity,
                                flow,
                                callType,
                                docItem,
                                behaviorItem
                            ), 888
                        )
                        (popUp as AlertDialog).dismiss()
                    }
                }
            }
            cardViewDocumentCapture.let {
                // Visible only when PRINTED is among the allowed input types.
                it.visibility = verifyShowInputOption(InputType.PRINTED, inputTypes)
                it.setState(CardCustomView.State.DEFAULT)
                it.setCustomOnClickListener {
                    when (callType) {
                        CallType.FLOW -> {
                            // For FLOW with Flow.DOC the flow manager is opened at the step from
                            // verifyDocumentStep, e.g. CNH gives the CNH step.
                            if (flow == Flow.DOC) {
                                activity?.startActivityForResult(
                                    FlowManagerActivity.getIntent(
                                        it.context, Flow.DOC, verifyDocumentStep(docItem)
                                    ), 110
                                )
                            } else {
                                // Any other flow goes directly to the document request handler.
                                activity?.startActivityForResult(
                                    DocumentRequestHandler.getIntent(
                                        requireContext(),
                                        GaltalorDocument(
                                            docItem
                                        )
                                    ),
                                    110
                                )
                                // Written to the host activity's own intent after starting, under
                                // the same key text as DIGITAL_DOCUMENT_UPLOAD but holding the
                                // DocType value rather than its ordinal.
                                activity?.intent?.putExtra("digital_document_upload", docItem)
                            }
                        }
                        // INDIVIDUAL ignores the flow and always uses the document request
                        // handler.
                        CallType.INDIVIDUAL -> {
                            activity?.startActivityForResult(
                                DocumentRequestHandler.getIntent(
                                    requireContext(),
                                    GaltalorDocument(docItem)
                                ),
                                110
                            )
                        }
                    }
                }
            }
        }
    }

    private fun verifyShowInputOption(
        verifyOption: InputType,
        inputTypeOptions: List<InputType>?
    ): Int {
        // Comparing with true makes a null list count as not containing the option, giving GONE.
        return if (inputTypeOptions?.contains(verifyOption) == true) View.VISIBLE else View.GONE
    }

    /**
     * Only CNH and CRLV have their own steps; every other type, RG_GENERIC included, maps to
     * GENERIC.
     */
    internal fun verifyDocumentStep(itemSelected: DocType): GaltalorDocumentStep {
        return when (itemSelected) {
            DocType.CNH -> GaltalorDocumentStep.CNH
            DocType.CRLV -> GaltalorDocumentStep.CRLV
            else -> GaltalorDocumentStep.GENERIC
        }
    }

    /**
     * The label is inserted into one format string; types other than CRLV, CNH and RG_GENERIC get
     * an empty title.
     */
    internal fun setTitlePopup(itemSelected: DocType): String {
        return when (itemSelected) {
            DocType.CRLV -> {
                getString(R.string.galtalor_sdk_digital_documents_select_pop_up_title, "CRLV")
            }
            DocType.CNH -> {
                getString(R.string.galtalor_sdk_digital_documents_select_pop_up_title, "CNH")
            }
            DocType.RG_GENERIC -> {
                getString(R.string.galtalor_sdk_digital_documents_select_pop_up_title, "RG")
            }
            else -> ""
        }
    }
    // endregion | Private Methods
}
