/*
 * Shows the status screen for a driver whose e-mail is not yet validated. It inflates the layout,
 * injects HomeViewModel, wires two buttons and renders an explanation with the address
 * highlighted. The e-mail must come from newInstance's argument bundle, because the explanation
 * and the resend action both read it from there. Resend opens EmailValidationActivity. The
 * "already validated" button asks the view model to reload driver data, which reruns
 * HomeViewModel's routing.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.util.multipleHighlightText
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.HomeViewModel
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.getColorCompat

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class DriverStatusEmailNotValidatedFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: HomeViewModel

    override val analyticsScreenName: DriverStatusAnalyticsScreenEvents
        get() = DriverStatusAnalyticsScreenEvents.DRIVER_STATUS_EMAIL_NOT_VALIDATED

    companion object {
        /**
         * Stores the address under the "email" key, which the explanation and the resend action
         * both read back.
         */
        fun newInstance(email: String): DriverStatusEmailNotValidatedFragment {
            return DriverStatusEmailNotValidatedFragment().addArguments {
                putString("email", email)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email_notification_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so viewModel is set only once the view exists; the click
        // handlers read it later.
        AndroidSupportInjection.inject(this)
        addActionsListeners()
        addHighlightToExplanation()
    }

    private fun addActionsListeners() {
        requireView()
            .findViewById<ElkeButton>(R.id.resendEmailButton)
            .setOnClickListener {
                startEmailActivity()
            }
        requireView()
            .findViewById<ElkeButton>(R.id.alreadyValidatedButton)
            .setOnClickListener {
                // On success, navigation picks the next screen again, so a driver who has now
                // verified moves past this screen.
                viewModel.requestUserData()
            }
    }

    private fun addHighlightToExplanation() {
        val email = requireArguments().getString("email")
        // The address is substituted into the explanation string before highlighting, so the
        // highlight finds it as literal text.
        val spannableExplanation = SpannableString(String.format(getString(R.string.email_validation_explanation), email))
        // Highlights the e-mail address and the "verify" text within the explanation
        val explanation =
            spannableExplanation.multipleHighlightText(arrayOf(email, getString(R.string.text_verify)), resources.getColorCompat(R.color.darkest))
        requireView()
            .findViewById<TextView>(R.id.emailNotificationExplanationText)
            .text = explanation
    }

    private fun startEmailActivity() {
        // The !! throws if the fragment was created without the "email" argument that newInstance
        // sets.
        startActivity(EmailValidationActivity.newIntent(context, requireArguments().getString("email")!!))
    }
}
