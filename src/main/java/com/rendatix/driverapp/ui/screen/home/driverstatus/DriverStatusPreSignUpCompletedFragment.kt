/*
 * Shows the confirmation screen after a driver completes pre-signup, with a title greeting the
 * first name passed in through newInstance. After the view is created, the new-signup button and
 * the signup problem text are hidden, and the continue button opens NewHomeActivity. The fragment
 * injects its dependencies in onCreate through the Dagger Android injector that the provider
 * module declares.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.elke.widget.button.ElkeButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DriverStatusPreSignUpCompletedFragment : BaseFragment() {

    override val analyticsScreenName = DriverStatusAnalyticsScreenEvents.DRIVER_STATUS_PRE_SIGNUP_COMPLETED

    @Inject
    lateinit var firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection depends on the injector generated from
        // DriverStatusPreSignUpCompletedFragmentProvider; without that binding this call fails.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_driver_pre_signup_completed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ElkeButton>(R.id.continueButtonWithNewSignup).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.problemInSignup).visibility = View.GONE

        // If the fragment was not created through newInstance, the name is null and is formatted
        // into the title as the text "null".
        requireView().findViewById<TextView>(R.id.driverCompletedPreSignUpTitle).text =
            getString(R.string.driver_completed_pre_signup_title, arguments?.getString(INTENT_EXTRA_FIRST_NAME))

        requireView().findViewById<ElkeButton>(R.id.continueButton).setOnClickListener {
            startActivity(NewHomeActivity.newIntent(requireActivity()))
        }

        // The listener is attached even though the button was hidden above, so making the button
        // visible again is enough to open the new-signup URL.
        requireView().findViewById<ElkeButton>(R.id.continueButtonWithNewSignup).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.driver_new_signup_url))))
        }
    }

    companion object {
        private const val INTENT_EXTRA_FIRST_NAME = "first_name"

        /**
         * The first name is the only argument; it is read back with the same key when the title is
         * built.
         */
        fun newInstance(firstName: String): DriverStatusPreSignUpCompletedFragment {
            return DriverStatusPreSignUpCompletedFragment().addArguments {
                putString(INTENT_EXTRA_FIRST_NAME, firstName)
            }
        }
    }
}
