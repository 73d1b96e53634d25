/*
 * Shows the first onboarding screen, which greets the driver by a name passed in the arguments and
 * opens category selection from the continue button. newInstance stores the name under
 * KEY_DRIVER_NAME, and onViewCreated reads it back.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.onboarding.category.OnboardingCategoryActivity
import com.rendatix.elke.widget.button.ElkeButton

class OnboardingWelcomeFragment : BaseFragment() {

    override val analyticsScreenName: OnboardingAnalyticsScreenEvents =
        OnboardingAnalyticsScreenEvents.ONBOARDING_WELCOME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title string is the format pattern and the name is its only argument; arguments!!
        // throws if the fragment was not built with newInstance.
        this.view!!.findViewById<TextView>(R.id.welcomeTitleText).text =
            String.format(getString(R.string.onboarding_welcome_title), arguments!!.getSerializable(KEY_DRIVER_NAME))

        this.view!!.findViewById<ElkeButton>(R.id.welcomeContinueButton).setOnClickListener {
            // This is started from the activity, so request 1001 returns to the activity's
            // onActivityResult, not this fragment's.
            activity!!.startActivityForResult(OnboardingCategoryActivity.newIntent(context!!), 1001)
        }
    }

    companion object {

        private const val KEY_DRIVER_NAME = "driver-name"

        fun newInstance(name: String) = OnboardingWelcomeFragment().addArguments {
            putSerializable(KEY_DRIVER_NAME, name)
        }
    }
}
