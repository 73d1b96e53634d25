/*
 * Verify-phone screen that shows the cached phone number in its subtitle and passes token edits,
 * validate taps and resend taps to the injected view model. The view model's state LiveData drives
 * button progress, enabling and the field error. Its event LiveData becomes dialogs, each shown
 * once through getContentIfNotHandled. Injection in onCreate must come before onViewCreated, which
 * reads both injected fields. As VerifyPhoneNavigator it leaves by starting the home or the old
 * main screen in a cleared task and finishing the host activity.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.MainActivity
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driverapp.ui.screen.base.BaseFragment
import com.rendatix.driverapp.ui.screen.home.HomeActivity
import com.rendatix.driverapp.ui.screen.presignup.PreSignupAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache
import com.rendatix.driverapp.ui.screen.showErrorDialog
import com.rendatix.driverapp.ui.screen.showFailureDialog
import com.rendatix.driverapp.ui.screen.showSuccessDialog
import com.rendatix.driverapp.util.addTextChangedListener
import com.rendatix.driver.base.util.formatPhone
import com.rendatix.driver.base.util.highlightText
import com.rendatix.elke.widget.extension.getColorCompat
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_pre_signup_verify_phone.*
import javax.inject.Inject

class VerifyPhoneFragment : BaseFragment(), VerifyPhoneNavigator {

    override val analyticsScreenName = PreSignupAnalyticsScreenEvents.PRE_SIGNUP_VERIFY_PHONE

    @Inject
    lateinit var cache: PreSignUpCache

    @Inject
    lateinit var viewModel: VerifyPhoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills cache and viewModel, so this must run before onViewCreated uses either lateinit
        // field.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pre_signup_verify_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! assumes neither LiveData ever emits null.
        viewModel.stateData.observe(this, Observer { handleNewState(it!!) })
        viewModel.eventData.observe(this, Observer { handleEvent(it!!) })
        addActionListeners()
        addPhoneToSubtitle()
    }

    private fun addActionListeners() {
        validateButtonEB.setOnClickListener {
            // Sends the field text as it is at tap time.
            viewModel.validate(verifyTokenFieldEI.text.toString())
        }
        resendButtonEB.setOnClickListener {
            viewModel.resendCode()
        }
        verifyTokenFieldEI.addTextChangedListener {
            viewModel.onTokenChange(it.toString())
        }
    }

    private fun addPhoneToSubtitle() {
        // The !! needs the phone to be stored in the cache before this screen opens, or view
        // creation throws.
        val phone = cache.retrievePhone()!!.formatPhone()
        val subtitle = SpannableString(getString(R.string.preSignUp_verifyPhone_subtitle, phone))
        val textColor = resources.getColorCompat(R.color.darkest)
        // Only the phone inside the subtitle gets the darkest color.
        subtitleTV.text = subtitle.highlightText(phone, textColor)
    }

    private fun handleNewState(state: VerifyPhoneState) {
        val canEdit = state.canEdit()

        validateButtonEB.run {
            setProgressVisible(state.isValidating)
            setClickable(!state.isValidating)
            // Stays enabled during validation even when canSubmit is false, but any resend
            // disables it; e.g. validating true, canSubmit false, resending false gives enabled.
            isEnabled = (state.canSubmit || state.isValidating) && !state.isResending
        }
        resendButtonEB.run {
            setProgressVisible(state.isResending)
            setClickable(!state.isResending)
            // A resend keeps this enabled but unclickable while its progress shows; only
            // validation disables it.
            isEnabled = !state.isValidating
        }
        verifyTokenFieldEI.isEnabled = canEdit

        updateError(state)
    }

    private fun handleEvent(event: Event<VerificationPhoneEvents>) {
        // A re-observed event yields null here, so the same dialog is not shown twice.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is ShowExceptionError -> showErrorDialog(activity!!, it.errorAsset)
                is ResendCodeError -> showFailureDialog(activity!!, it.error)
                is ValidateCodeError -> showFailureDialog(activity!!, it.error)
                is ResendCodeSuccess -> showSuccessDialog(
                    activity!!, R.string.success_resend_sms_code
                )
                else -> Error("Unknown event $event")
            }
        }
    }

    private fun updateError(state: VerifyPhoneState) {
        if (!state.hasError) {
            verifyTokenLayoutIL.hideError()
        } else {
            // The !! relies on createErrorMessage returning text whenever hasError is true.
            verifyTokenLayoutIL.showError(state.createErrorMessage(resources)!!)
        }
    }

    override fun openHomeScreen() {
        val intent = HomeActivity.newIntent(context!!)
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so Back cannot return
        // to sign-up.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity!!.finish()
    }

    override fun openOldMainScreen() {
        val intent = Intent(activity!!, MainActivity::class.java)
        // Same task clearing as openHomeScreen, but it opens the legacy MainActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity!!.finish()
    }

    companion object {
        /**
         * Takes no arguments, because the phone comes from the injected cache.
         */
        fun newInstance() = VerifyPhoneFragment()
    }
}
