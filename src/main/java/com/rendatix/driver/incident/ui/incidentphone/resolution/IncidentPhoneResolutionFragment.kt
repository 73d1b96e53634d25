/*
 * Runs the screen where the driver reports whether a phone incident was resolved, or calls again.
 * The view model is injected in onCreate. onViewCreated then wires the listeners, adapts the
 * layout to the workflow and the sender phone, and starts collecting events from the view model's
 * channel. Success and failure taps call closeIncident or requestCXIntervention on the view model.
 * The activity is finished only when the matching event arrives back through the channel. Calls
 * started here use request code 8888, so onActivityResult can reset the slide button when the
 * driver returns.
 */
package com.rendatix.driver.incident.ui.incidentphone.resolution

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.incident.R
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents
import com.rendatix.driver.incident.analytics.IncidentAnalyticsScreenEvents
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneViewModel
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneCloseSuccess
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneError
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneEvent
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneRequestedCXSuccess
import com.rendatix.elke.widget.button.draggablebutton.DraggableButtonListener
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalOpenButton

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

class IncidentPhoneResolutionFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: IncidentPhoneViewModel

    override val analyticsScreenName: IncidentAnalyticsScreenEvents =
        IncidentAnalyticsScreenEvents.INCIDENT_PHONE_RESOLUTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads viewModel, since the lateinit field throws if it is
        // still unassigned.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_incident_phone_resolution, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addActionListeners()
        setupLayout()
        // Listeners and layout are set up first so the view is ready before any event is handled.
        // consumeEach processes events one at a time in arrival order and cancels the channel when
        // the loop ends.
        launch {
            viewModel.channelSubscription.consumeEach {
                handleChannelUpdate(it)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are not checked; returning from any call launched with 8888 calls
        // stop() on the slide button.
        if (requestCode == PHONE_REQUEST_CODE_FROM_RESOLUTION) {
            requireView().findViewById<SlideToRightHorizontalOpenButton>(R.id.callSlide).stop()
        }
    }

    private fun setupLayout() {
        // Only the CX workflow replaces the failure button's label; every other workflow keeps the
        // layout's text.
        if (viewModel.getWorkflowIdentifier() == DriverIncidentWorkflow.WorkflowType.WORKFLOW_PHONE_WITH_CX.value) {
            requireView().findViewById<TextView>(R.id.resolutionFailedText).also {
                it.text = getString(R.string.resolution_failed_with_cx_button_text)
            }
        }

        // A null or empty sender phone leaves the single slide button in place; a non-empty one
        // hides the slide and shows callResolversButtonBox instead.
        viewModel.getSenderPhone()?.let {
            if (it.isNotEmpty()) {
                requireView().findViewById<SlideToRightHorizontalOpenButton>(R.id.callSlide).also {
                    it.visibility = View.GONE
                }
                requireView().findViewById<ConstraintLayout>(R.id.callResolversButtonBox).also {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun addActionListeners() {
        requireView().findViewById<SlideToRightHorizontalOpenButton>(R.id.callSlide)
            .listener = object : DraggableButtonListener {
                override fun onDragStart() {
                }

                override fun onDragReturn() {
                }

                override fun onDragEnd() {
                    AnalyticsFacade.trackEvent(IncidentAnalyticsEvents.INCIDENT_BY_PHONE_CALL_ACTION)
                    // This calls the fragment's own startActivityForResult, unlike the description
                    // screen, so the result comes back to onActivityResult here.
                    startActivityForResult(
                            Intent(Intent.ACTION_CALL).also {
                                it.data = Uri.parse("tel:${viewModel.phone}")
                            },
                            PHONE_REQUEST_CODE_FROM_RESOLUTION
                    )
                }
            }

        // Dials the same number as the slide, viewModel.phone.
        requireView().findViewById<TextView>(R.id.callReceiver).setOnClickListener {
            startActivityForResult(
                    Intent(Intent.ACTION_CALL).also {
                        it.data = Uri.parse("tel:${viewModel.phone}")
                    },
                    PHONE_REQUEST_CODE_FROM_RESOLUTION
            )
        }

        requireView().findViewById<TextView>(R.id.callShop).setOnClickListener {
            startActivityForResult(
                    Intent(Intent.ACTION_CALL).also {
                        // Dials the sender number from getSenderPhone instead of viewModel.phone.
                        it.data = Uri.parse("tel:${viewModel.getSenderPhone()}")
                    },
                    PHONE_REQUEST_CODE_FROM_RESOLUTION
            )
        }

        requireView().findViewById<TextView>(R.id.resolutionSuccessText).setOnClickListener {
            // Passes true; the screen closes only once handleChannelUpdate receives the resulting
            // close event.
            viewModel.closeIncident(true)
        }

        requireView().findViewById<TextView>(R.id.resolutionFailedText).setOnClickListener {
            // Repeats the workflow check from setupLayout, so the button's label and its action
            // agree: the CX workflow escalates, and any other workflow closes with false.
            if (viewModel.getWorkflowIdentifier() == DriverIncidentWorkflow.WorkflowType.WORKFLOW_PHONE_WITH_CX.value) {
                viewModel.requestCXIntervention()
            } else {
                viewModel.closeIncident(false)
            }
        }

    }

    /**
     * Acts only when contentIfNotHandled is non-null, and a null value is skipped. The when covers
     * all three sealed subclasses, so errors show a dialog and both success events finish the
     * activity.
     */
    private fun handleChannelUpdate(event: Event<IncidentPhoneEvent>) {
        event.contentIfNotHandled?.let { content ->
            when (content) {
                is IncidentPhoneError ->
                    showErrorDialog(activity, content.errorAsset)
                is IncidentPhoneCloseSuccess ->
                    closeIncident(content.driverWillBeAbleToDeliver)
                is IncidentPhoneRequestedCXSuccess ->
                    requestedCxIntervention()
            }
        }
    }

    /**
     * Maps the flag to the activity result: true gives RESULT_OK and false gives RESULT_CANCELED,
     * then the activity finishes. With no attached activity, nothing happens.
     */
    private fun closeIncident(driverWillBeAbleToDeliver: Boolean) {
        if (driverWillBeAbleToDeliver) {
            activity?.setResult(Activity.RESULT_OK)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.finish()
    }

    /**
     * 901 lies outside RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell escalation
     * apart from both close outcomes.
     */
    private fun requestedCxIntervention() {
        // result code telling the caller that a CX intervention was requested
        activity?.setResult(901)
        activity?.finish()
    }

    companion object {
        fun newInstance(): IncidentPhoneResolutionFragment {
            return IncidentPhoneResolutionFragment()
        }

        /**
         * Checked in onActivityResult. The description screen's 9999 launch goes through the
         * activity, so its result is not delivered to this fragment's onActivityResult.
         */
        const val PHONE_REQUEST_CODE_FROM_RESOLUTION = 8888
    }
}
