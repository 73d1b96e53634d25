/*
 * Shows a paged tutorial for a digital document and then opens the upload screen. Each resume
 * reads the document type, flow and call type from the launching intent, fills the pager with
 * three static pages for CNH or CRLV, and wires the continue and skip buttons. Continue moves
 * through the pages and, past the last one, starts the upload activity for a result; skip starts
 * it at once. Results coming back from upload are either passed to this screen's caller or just
 * close it. The adapter calls back into this activity when the first page's store link is tapped.
 */
package co.galtalor.sdk.presentation.digital_documents.view.tutorial

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import co.galtalor.sdk.core.base.BaseActivity
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalDocumentResults
import co.galtalor.sdk.presentation.digital_documents.view.upload.UploadDocumentActivity
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.ActivityTutorialDigitalBinding
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow

class TutorialDigitalActivity : BaseActivity<ActivityTutorialDigitalBinding>(ActivityTutorialDigitalBinding::inflate),
    TutorialDigitalViewPagerAdapter.OnItemClickListener {

    /**
     * Read lazily on first use; it is null when the extra is absent and is passed to the upload
     * screen as is.
     */
    private val extrasBehaviorItems by lazy {
        intent.getParcelableExtra<BehaviorItems>("behavior_item")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        binding.galtalorTutorialDigitalToolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_btn_toollbar_back)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()

        // The type arrives as an enum ordinal and falls back to GENERIC when missing; an ordinal
        // outside the enum range throws here.
        val documentType = DocType.values()[
                intent.getIntExtra("document_type", DocType.GENERIC.ordinal)
        ]
        // There is no default for this extra, so a missing flow makes the cast throw.
        val flow = intent.getSerializableExtra("flow") as Flow
        val callType = CallType.values()[
                intent.getIntExtra("call_type", CallType.FLOW.ordinal)
        ]
        setToolbarTitleFromDocType(documentType)
        setViewPagerAdapterFromDocType(documentType)
        binding.galtalorTutorialDigitalIndicator.setViewPager(binding.galtalorTutorialDigitalViewPager)
        // Only a single page hides the indicator; with no adapter the count is null, which is not
        // 1, so it stays visible.
        binding.galtalorTutorialDigitalIndicator.isVisible =
            binding.galtalorTutorialDigitalViewPager.adapter?.itemCount != 1

        binding.btnDigitalContinue.setOnClickListener {
            // With three pages, currentItem 2 gives nextPosition 3 >= 3, so upload opens. With no
            // adapter, itemCount is 1 and the first tap goes straight to upload.
            val nextPosition = binding.galtalorTutorialDigitalViewPager.currentItem + 1
            val itemCount = binding.galtalorTutorialDigitalViewPager.adapter?.itemCount ?: 1
            if (nextPosition >= itemCount)
                navigateToUpload(documentType, flow, callType, extrasBehaviorItems)
            else binding.galtalorTutorialDigitalViewPager.setCurrentItem(
                binding.galtalorTutorialDigitalViewPager.currentItem + 1,
                true
            )
        }
        binding.galtalorTutorialToolbarSkip.setOnClickListener {
            navigateToUpload(documentType, flow, callType, extrasBehaviorItems)
        }
    }

    /**
     * Any type other than CRLV and CNH keeps the title the layout already has.
     */
    private fun setToolbarTitleFromDocType(documentType: DocType) {
        when (documentType) {
            DocType.CRLV -> {
                binding.galtalorTutorialToolbarTitle.contentDescription =
                    getString(R.string.galtalor_tutorial_digital_toollbar_title, "CRLV")
                binding.galtalorTutorialToolbarTitle.text =
                    getString(R.string.galtalor_tutorial_digital_toollbar_title, "CRLV")
            }
            DocType.CNH -> {
                binding.galtalorTutorialToolbarTitle.contentDescription =
                    getString(R.string.galtalor_tutorial_digital_toollbar_title, "CNH")
                binding.galtalorTutorialToolbarTitle.text =
                    getString(R.string.galtalor_tutorial_digital_toollbar_title, "CNH")
            }
            else -> {}
        }
    }

    /**
     * Types other than CNH and CRLV get no adapter, so the pager is empty and the buttons lead
     * directly to upload.
     */
    private fun setViewPagerAdapterFromDocType(documentType: DocType) {
        with(binding.galtalorTutorialDigitalViewPager) {
            adapter = when (documentType) {
                DocType.CNH ->
                    TutorialDigitalViewPagerAdapter(
                        listOf(
                            R.layout.fragment_tutorial_digital_cnh_page1,
                            R.layout.fragment_tutorial_digital_cnh_page2,
                            R.layout.fragment_tutorial_digital_cnh_page3
                        ),
                        this@TutorialDigitalActivity
                    )
                DocType.CRLV ->
                    TutorialDigitalViewPagerAdapter(
                        listOf(
                            R.layout.fragment_tutorial_digital_crlv_page1,
                            R.layout.fragment_tutorial_digital_crlv_page2,
                            R.layout.fragment_tutorial_digital_crlv_page3
                        ),
                        this@TutorialDigitalActivity
                    )
                else -> null
            }
        }
    }

    private fun navigateToUpload(
        docType: DocType,
        flow: Flow,
        callType: CallType,
        behaviorItems: BehaviorItems?
    ) {
        // The upload factory takes callType before docType, which is the reverse of this class's
        // own getIntent.
        val intent = UploadDocumentActivity.getIntent(this, flow, callType, docType, behaviorItems)
        intent.putExtra("requestCode", 3)
        // The request code comes from a result enum; onActivityResult ignores the request code and
        // checks only resultCode.
        startActivityForResult(intent, DigitalDocumentResults.RESULT_DEFAULT.resultNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These codes are passed on with their data to whoever started the tutorial. A
        // change-upload code closes this screen without setting a result, and any other code
        // leaves the tutorial open.
        if (resultCode == DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber || resultCode == RESULT_OK || resultCode == 500) {
            setResult(resultCode, data)
            finish()
        } else if (resultCode == DigitalDocumentResults.RESULT_CHANGE_UPLOAD.resultNumber) {
            finish()
        }
    }

    /**
     * Tries the market: URI first and opens the web store page only if that start throws, for
     * example when no app handles the scheme.
     */
    override fun onItemClicked() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=br.gov.serpro.cnhe")))
        } catch (e: Throwable) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=br.gov.serpro.cnhe&hl=pt_BR&gl=US")
                )
            )
        }
    }

    companion object {
        private const val CNH = "CNH"
        private const val CRLV = "CRLV"

        /**
         * The enums are stored as ordinals to match the decoding in onResume, so both sides must
         * use the same enum order.
         */
        fun getIntent(
            context: Context?,
            flow: Flow,
            docType: DocType,
            callType: CallType,
            behaviorItems: BehaviorItems?
        ): Intent {
            val intent = Intent(context, TutorialDigitalActivity::class.java)
            intent.putExtra("flow", flow)
            intent.putExtra("call_type", callType.ordinal)
            intent.putExtra("document_type", docType.ordinal)
            intent.putExtra("behavior_item", behaviorItems)
            return intent
        }
    }
}
