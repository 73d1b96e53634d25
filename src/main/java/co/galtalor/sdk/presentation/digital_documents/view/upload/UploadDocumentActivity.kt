/*
 * Hosts the digital-document upload screens in one fragment container and reads its settings from
 * intent extras written by getIntent, with enums stored as ordinals. For an INDIVIDUAL call type
 * it skips the upload fragment. Instead it opens the system content picker for a PDF, reads the
 * file's name and size through the content resolver, and shows the verification fragment. Any
 * other call type starts with UploadDocumentFragment. Fragments then navigate through the
 * DigitalDocumentManager callbacks, and the result code of a child activity decides whether this
 * activity finishes, forwards that result, or pops its back stack.
 */
package co.galtalor.sdk.presentation.digital_documents.view.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import co.galtalor.sdk.core.base.BaseActivity
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalDocumentResults
import co.galtalor.sdk.presentation.digital_documents.view.DigitalDocumentManager
import co.galtalor.sdk.presentation.digital_documents.viewmodels.upload.DigitalDocumentItem
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.ActivityUploadDigitalDocumentBinding
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.Flow

class UploadDocumentActivity :
    BaseActivity<ActivityUploadDigitalDocumentBinding>(ActivityUploadDigitalDocumentBinding::inflate),
    DigitalDocumentManager {

    /**
     * These are filled only in the picker callback, from the chosen row, and stay null on the
     * upload-fragment path.
     */
    private var document: Uri? = null
    private var documentName: String? = null
    private var documentSize: Int? = null

    /**
     * Read once, on first use; the cast throws if the "flow" extra is absent, and both fragment
     * builders use it.
     */
    private val extrasFlow: Flow by lazy {
        intent.getSerializableExtra("flow") as Flow
    }

    private val extrasBehaviorItems: BehaviorItems? by lazy {
        intent.getParcelableExtra("behavior_item")
    }

    /**
     * getIntent stores the enum as an ordinal, so values()[n] maps it back only while sender and
     * receiver share the same constant order; a missing extra yields GENERIC.
     */
    private val extrasDocType: DocType by lazy {
        DocType.values()[intent.getIntExtra("document_type", DocType.GENERIC.ordinal)]
    }

    /**
     * A missing extra yields FLOW, which takes the upload-fragment branch in verifyCallType.
     */
    private val extrasCallType: CallType by lazy {
        CallType.values()[intent.getIntExtra("call_type", CallType.FLOW.ordinal)]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        verifyCallType(savedInstanceState)
        setupToolbar()
    }

    /**
     * Picks the first screen: the picker for INDIVIDUAL, otherwise the upload fragment.
     */
    private fun verifyCallType(savedInstanceState: Bundle?) {
        if (extrasCallType == CallType.INDIVIDUAL) {
            callGallery(savedInstanceState)
        } else {
            callUploadDocumentFragment(savedInstanceState)
        }
    }

    private fun callUploadDocumentFragment(savedInstanceState: Bundle?) {
        initializeFragmentContainerView(
            savedInstanceState,
            UploadDocumentFragment.newInstance(
                typeOf = extrasDocType,
                flow = extrasFlow,
                callType = extrasCallType,
                behaviorItems = extrasBehaviorItems
            ),
            UPLOAD_FRAGMENT
        )
    }

    private fun callGallery(savedInstanceState: Bundle?) {
        // Registered on every onCreate, including recreation, so a pick made while the activity
        // was recreated still reaches it; the picker is launched on the first creation only.
        val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // A null projection returns all columns, and use closes the cursor. If the cursor
                // is null or empty, no fragment is added.
                applicationContext.contentResolver.query(
                    uri,
                    null,
                    null,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        document = uri
                        // getColumnIndexOrThrow throws if the provider has no DISPLAY_NAME column.
                        documentName =
                            cursor.getString(
                                cursor.getColumnIndexOrThrow(
                                    OpenableColumns.DISPLAY_NAME
                                )
                            )
                        // SIZE may be missing (index -1) or null in the row; either case leaves
                        // documentSize null rather than failing.
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        documentSize =
                            if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) cursor.getInt(sizeIndex) else null
                        val digitalDocumentItem = DigitalDocumentItem(
                            uri = document,
                            name = documentName,
                            size = documentSize,
                            typeOf = extrasDocType,
                            status = 3
                        )
                        // Null is passed so initializeFragmentContainerView always adds the
                        // fragment, because this runs for a fresh pick, not a restore.
                        callUploadDocumentVerificationFragment(
                            null,
                            digitalDocumentItem
                        )
                    }
                }
            } else {
                // A cancelled pick returns a null uri and closes the activity.
                finish()
            }
        }
        // The picker is launched on the first creation only, so recreating the activity does not
        // reopen it.
        if (savedInstanceState == null) launcher.launch("application/pdf")
    }

    private fun callUploadDocumentVerificationFragment(
        savedInstanceState: Bundle?,
        digitalDocumentItem: DigitalDocumentItem
    ) {
        initializeFragmentContainerView(
            savedInstanceState,
            UploadDocumentVerificationFragment.newInstance(
                digitalDocumentItem = digitalDocumentItem,
                flow = extrasFlow,
                callType = extrasCallType,
                behaviorItems = extrasBehaviorItems
            ),
            UPLOAD_VERIFICATION_FRAGMENT
        )
    }

    private fun initializeFragmentContainerView(
        savedInstanceState: Bundle?,
        fragment: Fragment,
        tag: String?
    ) {
        // On recreation the fragment manager restores the earlier fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_root_layout, fragment, tag)
                .commit()
        }
    }

    /**
     * Replacing with a back-stack entry lets Back, or RESULT_RELOAD_DOCUMENT, return to the
     * previous fragment.
     */
    override fun onReplaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_root_layout, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    override fun onNavigateActivity(intent: Intent) {
        // The cast to Parcelable? picks the Parcelable overload of putExtra, so the child activity
        // gets the same behavior items, including null.
        intent.putExtra("behavior_item", extrasBehaviorItems as Parcelable?)
        // The request code is RESULT_DEFAULT's number; onActivityResult ignores the request code
        // and switches only on resultCode.
        startActivityForResult(intent, DigitalDocumentResults.RESULT_DEFAULT.resultNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel from Back in the child, leaves this activity and
        // its fragments unchanged.
        when (resultCode) {
            DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber -> {
                // The data is forwarded so the caller receives what the child returned;
                // RESULT_CHANGE_UPLOAD passes no data.
                setResult(DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber, data)
                finish()
            }
            DigitalDocumentResults.RESULT_CHANGE_UPLOAD.resultNumber -> {
                setResult(DigitalDocumentResults.RESULT_CHANGE_UPLOAD.resultNumber)
                finish()
            }
            DigitalDocumentResults.RESULT_RELOAD_DOCUMENT.resultNumber -> {
                // Returns to the fragment shown before the last onReplaceFragment.
                supportFragmentManager.popBackStack()
            }
        }
    }

    private fun setupToolbar() {
        binding.galtalorUploadToolbar.also { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_btn_toollbar_back)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
        // Hides the close button, so the back arrow is the only toolbar navigation.
        binding.galtalorToolbarClose.visibility = View.GONE
    }

    companion object {
        const val UPLOAD_FRAGMENT = "upload-fragment"
        const val UPLOAD_PREVIEW_FRAGMENT = "upload-preview-fragment"
        const val UPLOAD_VERIFICATION_FRAGMENT = "upload-verification-fragment"

        /**
         * The extra keys must match the lazy readers above; callType and docType are written as
         * ordinals and read back through values().
         */
        fun getIntent(
            context: Context?,
            flow: Flow,
            callType: CallType,
            docType: DocType,
            behaviorItems: BehaviorItems?
        ): Intent {
            return Intent(context, UploadDocumentActivity::class.java).also { intent ->
                intent.putExtra("flow", flow)
                intent.putExtra("call_type", callType.ordinal)
                intent.putExtra("document_type", docType.ordinal)
                intent.putExtra("behavior_item", behaviorItems as Parcelable?)
            }
        }
    }
}
