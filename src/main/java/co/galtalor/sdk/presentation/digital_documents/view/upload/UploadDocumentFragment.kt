/*
 * Lets the user pick a PDF through the system content picker and reads its display name and size
 * from the content provider. It then asks the host, through DigitalDocumentManager, to replace
 * this screen with the verification fragment. The document type, flow, call type and behavior
 * items travel in the arguments written by newInstance and are forwarded unchanged.
 */
package co.galtalor.sdk.presentation.digital_documents.view.upload

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import co.galtalor.sdk.core.base.BaseFragment
import co.galtalor.sdk.presentation.digital_documents.view.DigitalDocumentManager
import co.galtalor.sdk.presentation.digital_documents.viewmodels.upload.DigitalDocumentItem
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.FragmentUploadDigitalDocumentBinding
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow

/**
 * Asks for the PDF; the picked file goes on to verification.
 */
class UploadDocumentFragment :
    BaseFragment<FragmentUploadDigitalDocumentBinding>(FragmentUploadDigitalDocumentBinding::inflate) {

    /**
     * Set in onAttach only when the host implements DigitalDocumentManager. Otherwise the first
     * navigation throws because the field was never initialized.
     */
    private lateinit var manager: DigitalDocumentManager

    /**
     * Registered as a field initializer because activity-result callbacks must be registered
     * before the fragment starts. A cancelled pick delivers a null uri, which is ignored.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { onDocumentPicked(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DigitalDocumentManager) manager = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MIME filter limits the picker to PDF content.
        binding.galtalorUploadDocButton.setOnClickListener { pickDocument.launch("application/pdf") }
    }

    private fun onDocumentPicked(uri: Uri) {
        // A null cursor skips the whole step. use closes the cursor even when the empty-cursor
        // return leaves the function early.
        requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return
            // getColumnIndex returns -1 when the provider has no size column. The size then
            // becomes null, as it also does for a null value.
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // typeOf is rebuilt from the stored ordinal. The display name column is required,
            // because getColumnIndexOrThrow throws when it is missing.
            val item = DigitalDocumentItem(
                uri = uri,
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)),
                size = if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getInt(sizeIndex) else null,
                typeOf = DocType.values()[requireArguments().getInt(DOC_TYPE)],
                status = 3
            )
            manager.onReplaceFragment(
                UploadDocumentVerificationFragment.newInstance(
                    digitalDocumentItem = item,
                    flow = requireArguments().getSerializable(FLOW) as Flow,
                    callType = CallType.values()[requireArguments().getInt(CALL_TYPE)],
                    behaviorItems = requireArguments().getParcelable(BEHAVIOR_ITEM)
                ),
                UploadDocumentActivity.UPLOAD_VERIFICATION_FRAGMENT
            )
        }
    }

    companion object {
        private const val DOC_TYPE = "document_type"
        private const val FLOW = "flow"
        private const val CALL_TYPE = "call_type"
        private const val BEHAVIOR_ITEM = "behavior_item"

        /**
         * Enum values go in as ordinals and the behavior items through the Parcelable cast.
         * onDocumentPicked reads them back with the same keys.
         */
        fun newInstance(typeOf: DocType, flow: Flow, callType: CallType, behaviorItems: BehaviorItems?) =
            UploadDocumentFragment().apply {
                arguments = bundleOf(
                    DOC_TYPE to typeOf.ordinal,
                    FLOW to flow,
                    CALL_TYPE to callType.ordinal,
                    BEHAVIOR_ITEM to behaviorItems as Parcelable?
                )
            }
    }
}
