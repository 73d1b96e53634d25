/*
 * Shows a driver's operation status as a title, an image and an explanation text, choosing the
 * content from a DriverOperationStatus stored in the fragment arguments by newInstance.
 * onViewCreated reads that status and sends it to one of three fill-in methods: on queue with a
 * tappable help-center link, blocked or inactive with documentation buttons, and anything else as
 * inconsistent. The analytics screen name reads the same argument on its own, but only ON_QUEUE
 * gets its own event, so blocked and inactive statuses are reported as inconsistent. Both readers
 * use arguments!!, so the fragment must be built through newInstance.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.util.DriverOperationStatus
import com.rendatix.driver.base.util.clickableText
import com.rendatix.driverapp.R
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.getColorCompat

class DriverStatusFragment : BaseFragment() {

    /**
     * Recomputed from the arguments on every access; a null status or any value other than
     * ON_QUEUE yields the inconsistent event.
     */
    override val analyticsScreenName: AnalyticsScreenEvent get() =
        with(arguments!!.getSerializable(INTENT_EXTRA_DRIVER_STATUS) as DriverOperationStatus?) {
            when (this) {
                DriverOperationStatus.ON_QUEUE -> DriverStatusAnalyticsScreenEvents.DRIVER_STATUS_ON_QUEUE
                else -> DriverStatusAnalyticsScreenEvents.DRIVER_STATUS_INCONSISTENT
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_driver_operation_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments!!.getSerializable(INTENT_EXTRA_DRIVER_STATUS) as DriverOperationStatus?)
            .let(::initializeTexts)
    }

    /**
     * BLOCKED and INACTIVE share one screen, and a null status (a missing argument) falls through
     * to the inconsistent screen.
     */
    private fun initializeTexts(status: DriverOperationStatus?) = when (status) {
        DriverOperationStatus.ON_QUEUE -> initializeOnQueue()
        DriverOperationStatus.BLOCKED, DriverOperationStatus.INACTIVE -> initializeBlocked()
        else -> initializeInconsistent()
    }

    /**
     * Hands the help-center URL string to whichever app handles ACTION_VIEW for it.
     */
    private fun openHelpCenter() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_help_center))))

    private fun initializeOnQueue() {
        requireView()
            .findViewById<TextView>(R.id.driverStatusTitle)
            .text = getString(R.string.driver_status_title_on_queue)

        requireView()
            .findViewById<ImageView>(R.id.driverStatusImage)
            .setImageResource(R.drawable.img_driver_on_queue)

        // Without LinkMovementMethod the clickable span set just below would not receive taps.
        requireView()
            .findViewById<TextView>(R.id.driverStatusExplanationText)
            .movementMethod = LinkMovementMethod()

        // The help-center string is passed to clickableText with the active colour and semibold
        // font, and a tap on it calls openHelpCenter; activity!! and the font !! throw if the
        // fragment is detached or the font cannot be loaded.
        requireView()
            .findViewById<TextView>(R.id.driverStatusExplanationText)
            .text = SpannableString(getString(R.string.driver_status_explanation_on_queue))
                .clickableText(
                    getString(R.string.help_center),
                    getColorCompat(resources, R.color.active),
                    ResourcesCompat.getFont(activity!!, R.font.opensans_semibold)!!
                ) { openHelpCenter() }
    }

    private fun initializeInconsistent() {
        requireView()
            .findViewById<TextView>(R.id.driverStatusTitle)
            .text = getString(R.string.driver_status_title_inconsistent)

        // Uses the same image as the on-queue screen; only the title and explanation differ.
        requireView()
            .findViewById<ImageView>(R.id.driverStatusImage)
            .setImageResource(R.drawable.img_driver_on_queue)

        requireView()
            .findViewById<TextView>(R.id.driverStatusExplanationText)
            .text = getString(R.string.driver_status_explanation_inconsistent)

    }

    private fun initializeBlocked() {
        requireView()
            .findViewById<TextView>(R.id.driverStatusTitle)
            .text = getString(R.string.driver_status_title_blocked)

        requireView()
            .findViewById<ImageView>(R.id.driverStatusImage)
            .setImageResource(R.drawable.img_driver_documentation_error)

        requireView()
            .findViewById<TextView>(R.id.driverStatusExplanationText)
            .text = getString(R.string.driver_status_explanation_blocked)

        // This button and the next are made visible only in the blocked branch, and both open the
        // same new-signup URL.
        requireView()
            .findViewById<ElkeButton>(R.id.checkDocumentationButton)
            .apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.driver_new_signup_url))))
                }
            }

        requireView()
            .findViewById<ElkeButton>(R.id.openNewSignupOnBlocked)
            .apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.driver_new_signup_url))))
                }
            }

        // The signup problem text is only shown for blocked or inactive drivers.
        requireView()
            .findViewById<TextView>(R.id.problemInSignupOperationStatus)
            .apply {
                visibility = View.VISIBLE
            }
    }

    companion object {
        private const val INTENT_EXTRA_DRIVER_STATUS = "driver-status"
        /**
         * Stores the status under the key that both analyticsScreenName and onViewCreated read
         * back.
         */
        fun newInstance(status: DriverOperationStatus) = DriverStatusFragment()
            .apply {
                addArguments {
                    putSerializable(INTENT_EXTRA_DRIVER_STATUS, status)
                }
            }
    }
}
