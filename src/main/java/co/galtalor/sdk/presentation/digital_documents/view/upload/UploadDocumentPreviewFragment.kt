/*
 * Reads the picked document from its arguments and hands its PDF, together with the activity, to
 * the custom view that renders the preview.
 */
package co.galtalor.sdk.presentation.digital_documents.view.upload

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import co.galtalor.sdk.core.base.BaseFragment
import co.galtalor.sdk.presentation.digital_documents.viewmodels.upload.DigitalDocumentItem
import co.galtalor.toolkit.databinding.FragmentUploadDigitalDocumentPreviewBinding

/**
 * Full-size, zoomable view of the picked PDF's first page.
 */
class UploadDocumentPreviewFragment :
    BaseFragment<FragmentUploadDigitalDocumentPreviewBinding>(FragmentUploadDigitalDocumentPreviewBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives null here, and that null is passed on as the PDF.
        val item = requireArguments().getParcelable<DigitalDocumentItem>(DOCUMENT_ITEM)
        binding.pdfCustomView.setZoomablePdfVisualize(item?.documentPdf, requireActivity())
    }

    companion object {
        private const val DOCUMENT_ITEM = "document_item"

        /**
         * bundleOf stores the item as a Parcelable, the form that getParcelable reads back.
         */
        fun newInstance(documentItem: DigitalDocumentItem) =
            UploadDocumentPreviewFragment().apply { arguments = bundleOf(DOCUMENT_ITEM to documentItem) }
    }
}
