/*
 * Shows the phone incident explanation screen, where the driver starts a phone call by sliding a
 * button. The injected view model supplies the number. Sliding to the end logs an analytics event
 * and launches an ACTION_CALL intent through the host activity with request code 9999, so the
 * call's result is delivered to the activity rather than to this fragment. Injection runs in
 * onCreate, before the view exists, so viewModel is set by the time the slide listener reads it.
 */
package com.rendatix.driver.incident.ui.incidentphone.description

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.util.EmojiUtils
import com.rendatix.driver.base.util.formatEmoji
import com.rendatix.driver.incident.R
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents
import com.rendatix.driver.incident.analytics.IncidentAnalyticsScreenEvents
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneViewModel
import com.rendatix.elke.widget.button.draggablebutton.DraggableButtonListener
import com.rendatix.elke.widget.button.draggablebutton.SlideToRightHorizontalOpenButton

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class IncidentPhoneDescriptionFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: IncidentPhoneViewModel

    override val analyticsScreenName: IncidentAnalyticsScreenEvents =
        IncidentAnalyticsScreenEvents.INCIDENT_PHONE_DESCRIPTION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, because reading a lateinit field before it
        // is assigned throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_incident_phone_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val description = requireView().findViewById<TextView>(R.id.descriptionText)
        // The winking-face emoji fills the string resource's format argument, and formatEmoji is
        // then applied to the formatted text.
        description.text = getString(R.string.incident_phone_description, EmojiUtils.WINKING_FACE).formatEmoji()
        addActionListeners()
    }

    private fun addActionListeners() {
        requireView().findViewById<SlideToRightHorizontalOpenButton>(R.id.callSlide).listener = object :
            DraggableButtonListener {
            override fun onDragStart() {
            }

            override fun onDragReturn() {
            }

            override fun onDragEnd() {
                AnalyticsFacade.trackEvent(IncidentAnalyticsEvents.INCIDENT_BY_PHONE_CALL_ACTION)
                // If the fragment is detached, activity is null, so only the analytics event is
                // recorded and no call starts.
                activity?.let { activity ->
                    activity.startActivityForResult(
                        Intent(Intent.ACTION_CALL).also {
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which requires the CALL_PHONE permission.
                            it.data = Uri.parse("tel:${viewModel.phone}")
                        },
                        PHONE_REQUEST_CODE_FROM_DESCRIPTION
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(): IncidentPhoneDescriptionFragment {
            return IncidentPhoneDescriptionFragment()
        }

        /**
         * Differs from the resolution screen's 8888, so a result handler can tell by the code
         * which screen started the call.
         */
        const val PHONE_REQUEST_CODE_FROM_DESCRIPTION = 9999
    }

}
