/*
 * Captures an RG's front and back, in either order, through DocumentRequestHandler. Continue
 * starts a capture for the selected side, with a request code that encodes the side.
 * onActivityResult decodes that code, adds the side to captured and checks its card. It then
 * either finishes the screen or preselects the side still missing.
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
import co.galtalor.toolkit.databinding.GaltalorActivitySideDocSelectorBinding
import co.galtalor.toolkit.flow.core.DocumentSide

/**
 * Captures both sides of an RG, in the order the user picks; a captured side gets its check mark,
 * and the screen returns RESULT_OK once both are captured.
 */
class DocumentSideSelectorActivity :
    BaseActivity<GaltalorActivitySideDocSelectorBinding>(GaltalorActivitySideDocSelectorBinding::inflate) {

    /**
     * The side Continue will capture; null until the user picks one or a capture preselects the
     * next.
     */
    private var selected: DocumentSide? = null
    private val captured = mutableSetOf<DocumentSide>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        setSupportActionBar(binding.galtalorSideSelectorToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.galtalorSideSelectorToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.galtalorSideDocSelectorFrontContainer.setOnClickListener { select(DocumentSide.FRONT) }
        binding.galtalorSideDocSelectorBackContainer.setOnClickListener { select(DocumentSide.BACK) }
        binding.galtalorSideDocSelectorContinueButton.isEnabled = false
        binding.galtalorSideDocSelectorContinueButton.setOnClickListener {
            // Guards against a tap before any side is selected, although the button starts
            // disabled.
            val side = selected ?: return@setOnClickListener
            val docType = if (side == DocumentSide.FRONT) DocType.RG_FRONT else DocType.RG_BACK
            // The request code is 30 plus the side's ordinal, e.g. 30 for the first DocumentSide
            // value and 31 for the second, so the result tells which side was captured.
            startActivityForResult(
                DocumentRequestHandler.getIntent(this, GaltalorDocument(docType, side)),
                CAPTURE_REQUEST + side.ordinal
            )
        }
    }

    private fun select(side: DocumentSide) {
        selected = side
        binding.galtalorSideDocSelectorFrontContainer.isSelected = side == DocumentSide.FRONT
        binding.galtalorSideDocSelectorBackContainer.isSelected = side == DocumentSide.BACK
        binding.galtalorSideDocSelectorContinueButton.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes outside the range from 30 to 30 plus the last ordinal map to no side and
        // are ignored, as are failed captures on the next line.
        val side = DocumentSide.values().getOrNull(requestCode - CAPTURE_REQUEST) ?: return
        if (resultCode != RESULT_OK) return
        // captured is a set, so capturing the same side again does not count twice.
        captured += side
        val checkedIcon = if (side == DocumentSide.FRONT) binding.galtalorSideDocSelectorFrontCheckedIcon
        else binding.galtalorSideDocSelectorBackCheckedIcon
        checkedIcon.visibility = View.VISIBLE
        // Finishes only once every DocumentSide value has been captured; with FRONT and BACK, that
        // means both.
        if (captured.size == DocumentSide.values().size) {
            setResult(RESULT_OK)
            finish()
        } else {
            // Preselects the first side not yet captured, so the user can press Continue straight
            // away; after FRONT it selects BACK.
            select(DocumentSide.values().first { it !in captured })
        }
    }

    companion object {
        private const val CAPTURE_REQUEST = 30

        fun getIntent(context: Context) = Intent(context, DocumentSideSelectorActivity::class.java)
    }
}
