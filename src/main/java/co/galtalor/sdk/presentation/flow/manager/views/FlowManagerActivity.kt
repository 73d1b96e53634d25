/*
 * Shows a stepped verification screen (document, liveness, send) whose one button opens the screen
 * for the current step, and advances a view model when a launched screen returns RESULT_OK. The
 * flow comes from the launching intent and defaults to COMPLETE. initViewsForFlow picks which
 * steps are visible and their starting look. After that, the view model's state LiveData drives
 * processState, which restyles the steps, relabels the button and finishes the activity on
 * COMPLETE. onActivityResult is the only place that moves the flow forward; for a document choice
 * it first updates the view model's document step.
 */
package co.galtalor.sdk.presentation.flow.manager.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.sdk.presentation.flow.manager.router.FlowManagerRouter
import co.galtalor.sdk.presentation.flow.manager.viewmodels.FlowManagerState
import co.galtalor.sdk.presentation.flow.manager.viewmodels.FlowManagerViewModel
import co.galtalor.sdk.presentation.flow.manager.viewmodels.FlowManagerViewModelImpl
import co.galtalor.sdk.presentation.flow.selector.DocumentSelectorActivity
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.flow.core.Flow

class FlowManagerActivity : GaltalorSdkActivity() {
    companion object {
        /**
         * Extra keys written by getIntent and read back in setupViewAndViewModel; the flow and
         * document step travel as Serializable, behaviorItems as Parcelable.
         */
        const val FLOW_TYPE = "flow_type"
        const val DOC_STEP = "doc_type"
        const val BEHAVIOR_ITEMS = "behavior_items"


        /**
         * JvmOverloads also gives Java callers an overload without behaviorItems, which then stays
         * null.
         */
        @JvmOverloads
        fun getIntent(
            context: Context,
            flow: Flow,
            documentStep: GaltalorDocumentStep,
            behaviorItems: BehaviorItems? = null
        ) =
            Intent(context, FlowManagerActivity::class.java).apply {
                putExtra(FLOW_TYPE, flow)
                putExtra(DOC_STEP, documentStep)
                putExtra(BEHAVIOR_ITEMS, behaviorItems)
            }
    }

    /**
     * Assigned in setupViewAndViewModel and read again by the button listener when it routes to
     * the send step.
     */
    private lateinit var flow: Flow
    private lateinit var router: FlowManagerRouter
    private var viewModel: FlowManagerViewModel? = null
    private var behaviorItems:BehaviorItems? = null


    /**
     * These lazy lookups resolve on first access, so nothing may touch them before setContentView
     * runs in onCreate.
     */
    private val galtalorValidationToolbar by lazy { findViewById<Toolbar>(R.id.galtalorValidationToolbar) }
    private val galtalorFlowDocStep by lazy { findViewById<FlowStepView>(R.id.galtalorFlowDocStep) }
    private val galtalorFlowLivenessStep by lazy { findViewById<FlowStepView>(R.id.galtalorFlowLivenessStep) }
    private val galtalorFlowSendStep by lazy { findViewById<FlowStepView>(R.id.galtalorFlowSendStep) }
    private val galtalorFlowButton by lazy { findViewById<Button>(R.id.galtalorFlowButton) }

    /**
     * The layout must be set before the toolbar and button are looked up. The click listener can
     * be attached before the view model exists because it reads viewModel only when clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.galtalor_flow_manager)
        setupToolbar()
        setupNextStepButton()
        setupViewAndViewModel()
    }

    private fun setupViewAndViewModel() {
        // Used when the intent carries no flow extra.
        flow = Flow.COMPLETE

        intent?.extras?.let { bundle ->
            if (bundle.containsKey(FLOW_TYPE)) {
                flow =
                    intent.getSerializableExtra(FLOW_TYPE) as Flow
            }
        }

        router = FlowManagerRouter(this)

        initViewsForFlow(flow)

        // Null when the extra is absent; the view model factory receives it as is.
        val documentStep = intent.getSerializableExtra(DOC_STEP) as GaltalorDocumentStep?
        behaviorItems = intent.getParcelableExtra(BEHAVIOR_ITEMS)
        // ViewModelProvider keeps the instance across configuration changes, so the factory
        // arguments only matter the first time it is created.
        viewModel = ViewModelProvider(
            this,
            FlowManagerViewModelImpl.Factory(flow, documentStep, this)
        ).get(FlowManagerViewModelImpl::class.java)

        // LiveData re-sends its latest value to a new observer, so after recreation processState
        // restores the step states over the defaults set by initViewsForFlow.
        viewModel?.state?.observe(this, Observer {
            processState(it)
        })
    }


    private fun initViewsForFlow(flow: Flow) {
        when (flow) {
            Flow.DOC -> showDocFlow()
            Flow.LIVENESS -> showLivenessFlow()
            Flow.COMPLETE -> showCompleteFlow()
        }
    }

    private fun setupNextStepButton() {
        galtalorFlowButton?.setOnClickListener {
            // Routes on the state at click time; a null state or COMPLETE does nothing.
            when (viewModel?.state?.value) {
                co.galtalor.sdk.presentation.flow.manager.viewmodels.FlowManagerState.DOCUMENT_STEP -> router.goToDocumentCaptureView(
                    viewModel?.documentStep
                )
                co.galtalor.sdk.presentation.flow.manager.viewmodels.FlowManagerState.LIVENESS_STEP -> router.goToLiveness()
                co.galtalor.sdk.presentation.flow.manager.viewmodels.FlowManagerState.SEND_STEP -> router.goToSendView(
                    flow,
                    viewModel?.documentStep,
                    behaviorItems
                )
                else -> {}
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(galtalorValidationToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Steps before the current one show PASS, the current one ENABLE and later ones DISABLE. For
     * example, LIVENESS_STEP gives doc PASS, liveness ENABLE, send DISABLE. Steps hidden by the
     * flow are still updated.
     */
    private fun processState(it: FlowManagerState) {
        when (it) {
            FlowManagerState.DOCUMENT_STEP -> {
                galtalorFlowDocStep?.state =
                    FlowStepView.State.ENABLE
                galtalorFlowLivenessStep?.state =
                    FlowStepView.State.DISABLE
                galtalorFlowSendStep?.state =
                    FlowStepView.State.DISABLE
                galtalorFlowButton?.text = getString(R.string.galtalor_flow_step_doc)
            }
            FlowManagerState.LIVENESS_STEP -> {
                galtalorFlowDocStep?.state =
                    FlowStepView.State.PASS
                galtalorFlowLivenessStep?.state =
                    FlowStepView.State.ENABLE
                galtalorFlowSendStep?.state =
                    FlowStepView.State.DISABLE
                galtalorFlowButton?.text = getString(R.string.galtalor_flow_step_liveness)
            }
            FlowManagerState.SEND_STEP -> {
                galtalorFlowDocStep?.state =
                    FlowStepView.State.PASS
                galtalorFlowLivenessStep?.state =
                    FlowStepView.State.PASS
                galtalorFlowSendStep?.state =
                    FlowStepView.State.ENABLE
                galtalorFlowButton?.text = getString(R.string.galtalor_flow_step_send)
            }
            FlowManagerState.COMPLETE -> {
                // COMPLETE closes the screen; any result set earlier in onActivityResult is what
                // the caller receives.
                finish()
            }
        }
    }


    /**
     * Document-only flow: two visible steps, both sized with the _107sdp dimension rather than the
     * _67sdp used when three steps are shown.
     */
    private fun showDocFlow() {
        galtalorFlowDocStep?.visibility =
            View.VISIBLE
        galtalorFlowLivenessStep?.visibility =
            View.GONE
        galtalorFlowSendStep?.visibility =
            View.VISIBLE
        galtalorFlowDocStep?.iconSizeInSdp =
            resources.getDimension(
                R.dimen._107sdp
            )
        galtalorFlowSendStep?.iconSizeInSdp =
            resources.getDimension(
                R.dimen._107sdp
            )
        galtalorFlowDocStep?.state =
            FlowStepView.State.ENABLE
        galtalorFlowSendStep?.state =
            FlowStepView.State.DISABLE
        galtalorFlowButton?.setText(R.string.galtalor_flow_step_doc)
    }

    private fun showLivenessFlow() {
        galtalorFlowDocStep?.visibility =
            View.GONE
        // The document step is gone, so focus moving right or down from the toolbar is sent to the
        // liveness step instead.
        galtalorValidationToolbar?.nextFocusRightId =
            R.id.galtalorFlowLivenessStep
        galtalorValidationToolbar?.nextFocusDownId =
            R.id.galtalorFlowLivenessStep
        galtalorFlowLivenessStep?.visibility =
            View.VISIBLE
        galtalorFlowSendStep?.visibility =
            View.VISIBLE
        galtalorFlowLivenessStep?.iconSizeInSdp =
            resources.getDimension(
                R.dimen._107sdp
            )
        galtalorFlowSendStep?.iconSizeInSdp =
            resources.getDimension(
                R.dimen._107sdp
            )
        galtalorFlowLivenessStep?.state =
            FlowStepView.State.ENABLE
        galtalorFlowSendStep?.state =
            FlowStepView.State.DISABLE
        galtalorFlowButton?.setText(R.string.galtalor_flow_step_liveness)
    }

    /**
     * Full flow shows all three steps with the smaller _67sdp icons. Only the first step starts
     * enabled.
     */
    private fun showCompleteFlow() {
        galtalorFlowDocStep?.visibility =
            View.VISIBLE
        galtalorFlowLivenessStep?.visibility =
            View.VISIBLE
        galtalorFlowSendStep?.visibility =
            View.VISIBLE
        galtalorFlowDocStep?.iconSizeInSdp =
            resources.getDimension(
                R.dimen._67sdp
            )
        galtalorFlowLivenessStep?.iconSizeInSdp =
            resources.getDimension(
                R.dimen._67sdp
            )
        galtalorFlowSendStep?.iconSizeInSdp =
            resources.getDimension(
                R.dimen._67sdp
            )
        galtalorFlowDocStep?.state =
            FlowStepView.State.ENABLE
        galtalorFlowLivenessStep?.state =
            FlowStepView.State.DISABLE
        galtalorFlowSendStep?.state =
            FlowStepView.State.DISABLE
        galtalorFlowButton?.setText(R.string.galtalor_flow_step_doc)
    }

    /**
     * Up navigation behaves like back. Returning true consumes every menu item, including ones not
     * matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK leave the flow state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request codes 3, 5 and 140 are treated the same and simply advance to the next
                // step.
                3 -> {
                    viewModel?.onCurrentStepComplete()
                }
                5 -> {
                    viewModel?.onCurrentStepComplete()
                }
                140 -> {
                    viewModel?.onCurrentStepComplete()
                }
                145 -> {
                    // A missing DOC_CHOOSE extra defaults to -1. That value, like any unmatched
                    // one, yields null, so the document step is not updated, but the flow still
                    // advances below.
                    when (data?.getIntExtra(
                        DocumentSelectorActivity.DOC_CHOOSE, -1
                    )) {
                        DocumentSelectorActivity.CNH_CHOSEN -> GaltalorDocumentStep.CNH
                        DocumentSelectorActivity.RG_CHOSEN -> GaltalorDocumentStep.RG
                        else -> null
                    }?.let {
                        viewModel?.updateDocumentStep(
                            it
                        )
                    }
                    viewModel?.onCurrentStepComplete()
                }
                // Passes the returned data on as this activity's own result before advancing, so
                // the caller gets it if the flow then reaches COMPLETE and finishes.
                120 -> {
                    setResult(Activity.RESULT_OK, data)
                    viewModel?.onCurrentStepComplete()
                }
            }
        }
    }
}
