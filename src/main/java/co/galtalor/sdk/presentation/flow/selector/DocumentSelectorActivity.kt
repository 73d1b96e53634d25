/*
 * Lets the user pick CNH or RG, then captures it. A CNH goes straight to DocumentRequestHandler,
 * and an RG goes to DocumentSideSelectorActivity for both sides. choose records the pick and
 * styles the two cards. Continue stays disabled until the first pick, and onActivityResult turns a
 * successful capture into this screen's own result.
 */
package co.galtalor.sdk.presentation.flow.selector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.galtalor.sdk.core.base.BaseActivity
import co.galtalor.sdk.document.DocumentRequestHandler
import co.galtalor.sdk.domain.entities.GaltalorDocument
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.GaltalorActivityDocSelectorBinding

/**
 * The flow manager's document choice (CNH or RG): the chosen document is captured (an RG on both
 * sides), then the screen returns RESULT_OK with "doc_choose" 11 for a CNH, 10 for an RG.
 */
class DocumentSelectorActivity :
    BaseActivity<GaltalorActivityDocSelectorBinding>(GaltalorActivityDocSelectorBinding::inflate) {

    /**
     * Null until the first card is tapped; Continue cannot be pressed before then.
     */
    private var chosen: DocType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        setSupportActionBar(binding.galtalorDocSelectorToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.galtalorDocSelectorToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.galtalorDocSelectorCnhContainer.setOnClickListener { choose(DocType.CNH) }
        binding.galtalorDocSelectorRgContainer.setOnClickListener { choose(DocType.RG_GENERIC) }
        binding.galtalorDocSelectorContinueButton.isEnabled = false
        binding.galtalorDocSelectorContinueButton.setOnClickListener {
            // Anything other than CNH, which here can only be RG_GENERIC, takes the two-side path.
            if (chosen == DocType.CNH) {
                startActivityForResult(
                    DocumentRequestHandler.getIntent(this, GaltalorDocument(DocType.CNH)),
                    DocumentRequestHandler.DOCUMENT_REQUEST
                )
            } else {
                startActivityForResult(DocumentSideSelectorActivity.getIntent(this), RG_REQUEST)
            }
        }
    }

    /**
     * Only one card shows as selected and checked at a time; picking the other card swaps them.
     */
    private fun choose(docType: DocType) {
        chosen = docType
        val cnh = docType == DocType.CNH
        binding.galtalorDocSelectorCnhContainer.isSelected = cnh
        binding.galtalorDocSelectorRgContainer.isSelected = !cnh
        binding.galtalorDocSelectorCnhCheckedIcon.visibility = if (cnh) View.VISIBLE else View.INVISIBLE
        binding.galtalorDocSelectorRgCheckedIcon.visibility = if (cnh) View.INVISIBLE else View.VISIBLE
        binding.galtalorDocSelectorContinueButton.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture leaves this screen open, so the user can retry or choose
        // the other document.
        if (resultCode == RESULT_OK) {
            // Only the RG request maps to RG_CHOSEN. Any other request code that returns
            // RESULT_OK, such as DocumentRequestHandler.DOCUMENT_REQUEST, reports CNH_CHOSEN.
            setResult(RESULT_OK, Intent().putExtra(DOC_CHOOSE, if (requestCode == RG_REQUEST) RG_CHOSEN else CNH_CHOSEN))
            finish()
        }
    }

    companion object {
        const val DOC_CHOOSE = "doc_choose"
        const val CNH_CHOSEN = 11
        const val RG_CHOSEN = 10
        /**
         * Private to this screen, because results for this request come back only to this
         * activity.
         */
        private const val RG_REQUEST = 140

        fun getIntent(context: Context) = Intent(context, DocumentSelectorActivity::class.java)
    }
}
