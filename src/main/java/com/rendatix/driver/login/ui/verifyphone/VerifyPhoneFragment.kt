/*
 * Runs the phone-code verification screen, where the user types a code and taps to validate it or
 * to resend it. Two coroutines started in onViewCreated consume the view model's state and event
 * channels. State sets the enabled, clickable and progress flags of the input and both buttons.
 * Events open home, show field errors or show dialogs. Clicks and text edits flow back into the
 * view model.
 */
package com.rendatix.driver.login.ui.verifyphone

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendatix.driver.base.ui.addTextChangedListener
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.showSuccessDialog
import com.rendatix.driver.base.util.formatPhone
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driver.login.R
import com.rendatix.driver.login.analytics.LoginAnalyticsScreenEvents
import com.rendatix.driver.login.data.LoginCache
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

class VerifyPhoneFragment : BaseFragment() {

    companion object {
        fun newInstance() =
            VerifyPhoneFragment()
    }

    @Inject
    lateinit var cache: LoginCache

    @Inject
    @field:Named("Home")
    lateinit var homeNavigation: ModuleNavigation

    @Inject
    lateinit var viewModel: VerifyPhoneViewModel

    override val analyticsScreenName = LoginAnalyticsScreenEvents.LOGIN_VERIFY_PHONE

    /**
     * Each getter looks its view up again through requireView(), so these work only while the
     * fragment's view exists.
     */
    private val subtitleTV: TextView get() = requireView().findViewById(R.id.subtitleTV)
    private val verifyTokenLayoutIL: ElkeTextInputLayout get() = requireView().findViewById(R.id.verifyTokenLayoutIL)
    private val verifyTokenFieldEI: ElkeInput get() = requireView().findViewById(R.id.verifyTokenFieldEI)
    private val validateButtonEB: ElkeProgressButton get() = requireView().findViewById(R.id.validateButtonEB)
    private val resendButtonEB: ElkeProgressButton get() = requireView().findViewById(R.id.resendButtonEB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; it must run before onViewCreated reads viewModel, cache or
        // homeNavigation.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_verify_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // consumeEach keeps suspending until its channel closes, so state and events each need
        // their own coroutine to be handled independently.
        launch {
            viewModel.stateSubscription.consumeEach { handleNewState(it) }
        }

        launch {
            viewModel.eventSubscription.consumeEach { handleEvent(it) }
        }

        addActionListeners()
        addPhoneToSubtitle()
    }

    private fun handleNewState(state: VerifyPhoneState) {
        updateInputText(state)
        updateContinueButton(state)
        updateResendButton(state)
    }

    private fun handleEvent(event: Event<VerifyPhoneEvents>) {
        // A null result skips the event entirely; otherwise its type picks the reaction.
        event.getContentIfNotHandled()?.let { consumedEvent ->
            when (consumedEvent) {
                is LoginSuccess -> {
                    openHomeScreen()
                }

                is LoginFailure -> {
                    // Field-level errors appear under the input, while LoginError goes to a
                    // dialog.
                    verifyTokenLayoutIL.showError(consumedEvent.errors)
                }

                is LoginError -> {
                    // Requires the fragment to be attached, since activity is asserted non-null.
                    showErrorDialog(activity!!, consumedEvent.errorAsset)
                }

                // Resend token
                is ResendCodeSuccess -> {
                    showSuccessDialog(activity!!, R.string.success_resend_sms_code)
                }

                is ResendCodeFailure -> {
                    verifyTokenLayoutIL.showError(consumedEvent.errors)
                }

                is ResendCodeError -> {
                    showErrorDialog(activity!!, consumedEvent.errorAsset)
                }
            }
        }
    }

    private fun updateInputText(state: VerifyPhoneState) {
        verifyTokenFieldEI.isEnabled = !state.isLoading
    }

    private fun updateContinueButton(state: VerifyPhoneState) = with(validateButtonEB) {
        // While loading the button stays enabled but unclickable, so its progress shows; when idle
        // it is enabled only if canSubmitCode is true.
        isEnabled = state.canSubmitCode || state.isLoading
        isClickable = !state.isLoading
        isProgressVisible = state.isLoading
    }

    private fun updateResendButton(
        state: VerifyPhoneState
    ) = with(resendButtonEB) {
        // This method changes only clickability and progress; the enabled flag is never set here.
        isClickable = !state.isResendingCode
        isProgressVisible = state.isResendingCode
    }

    private fun addActionListeners() {
        validateButtonEB.setOnClickListener {
            // Sends the field's text as it is at tap time.
            viewModel.requestValidateCode(verifyTokenFieldEI.text.toString())
        }

        resendButtonEB.setOnClickListener {
            viewModel.requestResendCode()
        }

        verifyTokenFieldEI.addTextChangedListener {
            // Each edit updates the view model and clears any error left by a failed validate or
            // resend.
            viewModel.onCodeTextChange(it.toString())
            verifyTokenLayoutIL.hideError()
        }
    }

    private fun addPhoneToSubtitle() {
        // The !! throws if the cache holds no phone, so a phone must be stored before this screen
        // opens.
        val phoneNumber = cache.retrievePhone()!!.formatPhone()
        val subtitle = SpannableString(getString(R.string.login_verify_phone_subtitle, phoneNumber))
        // The highlight finds the number by text, so the same formatted string must be used both
        // in the subtitle and here.
        val subtitleWithPhone = subtitle.highlightText(phoneNumber, resources.getColorCompat(R.color.darkest))

        subtitleTV.text = subtitleWithPhone
    }

    private fun openHomeScreen() {
        // NEW_TASK together with CLEAR_TASK empties the task, so pressing back from home cannot
        // return to this screen.
        homeNavigation.openScreen { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
    }
}
