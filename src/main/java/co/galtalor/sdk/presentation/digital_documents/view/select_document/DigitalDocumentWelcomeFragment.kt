/*
 * Shows the welcome screen, and on the button tap asks the host to move on to the document
 * options.
 */
package co.galtalor.sdk.presentation.digital_documents.view.select_document

import android.os.Bundle
import android.view.View
import co.galtalor.sdk.core.base.BaseFragment
import co.galtalor.toolkit.databinding.FragmentDigitalDocumentWelcomeBinding

/**
 * First screen of a single-document flow.
 */
class DigitalDocumentWelcomeFragment :
    BaseFragment<FragmentDigitalDocumentWelcomeBinding>(FragmentDigitalDocumentWelcomeBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs DigitalDocumentManagerActivity as host; any other activity makes the cast
        // throw on tap.
        binding.btnWelcomeSingleDoc.setOnClickListener {
            (requireActivity() as DigitalDocumentManagerActivity).onDocumentOptionsShown()
        }
    }
}
