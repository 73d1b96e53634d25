/*
 * Builds a card list from the host activity's offered documents with an inline adapter. Each card
 * shows the option's title and, when clicked, passes the option to the host's onDocumentChosen.
 * The list is read once, when the view is created, and the adapter never updates it.
 */
package co.galtalor.sdk.presentation.digital_documents.view.select_document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galtalor.design_system.components.CardCustomView
import co.galtalor.sdk.core.base.BaseFragment
import co.galtalor.toolkit.R
import co.galtalor.toolkit.databinding.DigitalDocAdapterItemBinding
import co.galtalor.toolkit.databinding.FragmentDigitalDocumentSelectDocBinding
import co.galtalor.toolkit.flow.core.DigitalDocOptions

/**
 * Lists the offered documents; picking one moves on to printed or digital.
 */
class DigitalDocumentSelectDocFragment :
    BaseFragment<FragmentDigitalDocumentSelectDocBinding>(FragmentDigitalDocumentSelectDocBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless DigitalDocumentManagerActivity hosts the fragment.
        val host = requireActivity() as DigitalDocumentManagerActivity
        val options = host.offeredDocuments()
        binding.documentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.documentsRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = options.size

            // The inflated item root must be a CardCustomView, because onBindViewHolder casts
            // itemView to it.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                DigitalDocAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as CardCustomView).apply {
                    // getValue throws NoSuchElementException for an option missing from TITLES, so
                    // every offered option needs an entry there.
                    setCardTitle(TITLES.getValue(options[position]))
                    setState(CardCustomView.State.DEFAULT)
                    // Rebinding replaces the listener, so a recycled card reports the option of
                    // its new position.
                    setCustomOnClickListener { host.onDocumentChosen(options[position]) }
                }
            }
        }
    }

    private companion object {
        val TITLES = mapOf(
            DigitalDocOptions.CNH to R.string.galtalor_sdk_digital_documents_option_cnh,
            DigitalDocOptions.CRLV to R.string.galtalor_sdk_digital_documents_option_crlv,
            DigitalDocOptions.RG to R.string.galtalor_sdk_digital_documents_option_rg
        )
    }
}
