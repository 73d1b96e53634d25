/*
 * The activity reads its flow, call type, offered documents, input types and behavior items from
 * extras written by getIntent, then picks the first fragment. Its fragments move the flow forward
 * through onDocumentOptionsShown, onDocumentChosen and onReplaceFragment. Every screen started
 * through onNavigateActivity uses one request code, and onActivityResult branches only on the
 * result code.
 */
package co.galtalor.sdk.presentation.digital_documents.view.select_document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalDocumentResults
import co.galtalor.sdk.presentation.digital_documents.view.DigitalDocumentManager
import co.galtalor.toolkit.InputType
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.flow.core.CallType
import co.galtalor.toolkit.flow.core.DigitalDocOptions
import co.galtalor.toolkit.flow.core.Flow
import co.galtalor.toolkit.flow.core.toDigitalDocOptionsList
import co.galtalor.toolkit.flow.core.toIntArrayList
import co.galtalor.toolkit.toInputTypeList
import co.galtalor.toolkit.toIntArrayList

/**
 * Hosts the document choice: welcome (single-document flows), which document when several are
 * offered, then printed or digital. Results of the screens it opens are handed back up.
 */
class DigitalDocumentManagerActivity : GaltalorSdkActivity(), DigitalDocumentManager {

    /**
     * Read lazily from the extras. A missing or wrong flow extra makes the cast throw on first
     * use.
     */
    private val flow by lazy { intent.getSerializableExtra(FLOW) as Flow }
    private val callType by lazy { CallType.values()[intent.getIntExtra(CALL_TYPE, CallType.FLOW.ordinal)] }
    /**
     * orEmpty turns a missing list into no options, which leads onCreate to the document list
     * screen.
     */
    private val docOptions by lazy { toDigitalDocOptionsList(intent.getIntegerArrayListExtra(DOC_OPTIONS).orEmpty()) }
    private val inputTypes by lazy { toInputTypeList(intent.getIntegerArrayListExtra(INPUT_TYPES).orEmpty()) }
    private val behaviorItems by lazy { intent.getParcelableExtra<BehaviorItems>(BEHAVIOR_ITEM) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_document_manager)
        val toolbar = findViewById<Toolbar>(R.id.galtalor_select_document_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_btn_toollbar_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // After recreation the fragment manager restores the existing fragments, so the first
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            val first = when {
                intent.getBooleanExtra(SHOW_WELCOME, false) -> DigitalDocumentWelcomeFragment()
                docOptions.size == 1 -> selectUploadFragment(docOptions.first().docType)
                else -> DigitalDocumentSelectDocFragment()
            }
            // It is added without addToBackStack, so back on the first screen leaves the activity
            // instead of showing an empty container.
            supportFragmentManager.beginTransaction().add(R.id.digital_document_fragment_container, first).commit()
        }
    }

    fun offeredDocuments(): List<DigitalDocOptions> = docOptions

    /**
     * After the welcome screen, or once a document is picked from several.
     */
    fun onDocumentOptionsShown() {
        // With a single offered document the list is skipped, and the printed-or-digital choice
        // shows directly.
        onReplaceFragment(
            if (docOptions.size == 1) selectUploadFragment(docOptions.first().docType) else DigitalDocumentSelectDocFragment(),
            SELECT_FRAGMENT
        )
    }

    fun onDocumentChosen(option: DigitalDocOptions) {
        onReplaceFragment(selectUploadFragment(option.docType), SELECT_UPLOAD_FRAGMENT)
    }

    private fun selectUploadFragment(docType: DocType) =
        DigitalDocumentSelectUploadFragment.newInstance(docType, flow, callType, inputTypes, behaviorItems)

    /**
     * Every replacement goes on the back stack, so back returns to the previous screens in order.
     */
    override fun onReplaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.digital_document_fragment_container, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    override fun onNavigateActivity(intent: Intent) {
        // The cast picks the Parcelable overload of putExtra and lets a null value through.
        intent.putExtra(BEHAVIOR_ITEM, behaviorItems as Parcelable?)
        // RESULT_DEFAULT's number, 300, is the request code for every screen started here, and
        // onActivityResult never checks it.
        startActivityForResult(intent, DigitalDocumentResults.RESULT_DEFAULT.resultNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_CANCELED, RESULT_CHANGE_UPLOAD and any other code leave this activity on its
        // current fragment.
        when (resultCode) {
            // A child returning 301 makes this activity finish with 301 and the same data, so its
            // own caller sees the same code. 500 is handled the same way.
            DigitalDocumentResults.RESULT_FINISH_ALL.resultNumber, 500 -> {
                setResult(resultCode, data)
                finish()
            }
            RESULT_OK -> {
                // A printed capture: the chosen type was put on this activity's intent when it
                // started, and goes up as its ordinal.
                val captured = intent.getSerializableExtra(DIGITAL_DOCUMENT_UPLOAD) as DocType?
                setResult(RESULT_OK, (data ?: Intent()).apply {
                    // The type is sent as an Int ordinal, so the receiver must map it back through
                    // DocType.values(). When the extra is missing, the result goes up without it.
                    captured?.let { putExtra(DIGITAL_DOCUMENT_UPLOAD, it.ordinal) }
                })
                finish()
            }
            // The returned data intent is started again through onNavigateActivity, so a child
            // asking for a reload must return an intent that targets the screen to start. Null
            // data does nothing.
            DigitalDocumentResults.RESULT_RELOAD_DOCUMENT.resultNumber -> data?.let { onNavigateActivity(it) }
        }
    }

    companion object {
        private const val FLOW = "flow"
        private const val CALL_TYPE = "call_type"
        private const val DOC_OPTIONS = "digital_docs_options"
        private const val INPUT_TYPES = "input_types"
        private const val SHOW_WELCOME = "show_welcome"
        private const val BEHAVIOR_ITEM = "behavior_item"
        private const val DIGITAL_DOCUMENT_UPLOAD = "digital_document_upload"
        private const val SELECT_FRAGMENT = "select-document-fragment"
        private const val SELECT_UPLOAD_FRAGMENT = "select-upload-fragment"

        /**
         * The call type, options and input types go in as ordinals or int lists, the same
         * encodings the lazy properties decode.
         */
        fun getIntent(
            context: Context,
            digitalDocOptions: List<DigitalDocOptions>,
            flow: Flow,
            callType: CallType,
            inputTypes: List<InputType>,
            showWelcome: Boolean,
            behaviorItems: BehaviorItems?
        ) = Intent(context, DigitalDocumentManagerActivity::class.java).apply {
            putExtra(FLOW, flow)
            putExtra(CALL_TYPE, callType.ordinal)
            putIntegerArrayListExtra(DOC_OPTIONS, toIntArrayList(digitalDocOptions))
            putIntegerArrayListExtra(INPUT_TYPES, inputTypes.toIntArrayList())
            putExtra(SHOW_WELCOME, showWelcome)
            putExtra(BEHAVIOR_ITEM, behaviorItems as Parcelable?)
        }
    }
}
