/*
 * Lets the user type a verification code, submit it or ask for a new one, and mirrors the injected
 * view model's state and one-shot events onto the layout. Input flows one way: text edits go to
 * onCodeTextChange and the debounced taps go to requestValidateCode and requestResendCode. Output
 * flows back through two UI coroutines that read the state and event subscriptions. Those
 * coroutines start in onViewCreated and are cancelled in onDestroyView. Injection in onCreate must
 * come first, because the listeners, the loops and the subtitle all read the injected fields.
 */
package com.rendatix.driver.login.screen.verifyphone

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
import com.rendatix.driver.base.util.setOnClickWithDebounce
import com.rendatix.driver.login.R
import com.rendatix.driver.login.screen.analytics.LoginAnalyticsScreenEvents
import com.rendatix.driver.login.screen.arch.LoginCache
import com.rendatix.driver.login.screen.verifyphone.arch.action.LoginError
import com.rendatix.driver.login.screen.verifyphone.arch.action.LoginFailure
import com.rendatix.driver.login.screen.verifyphone.arch.action.LoginSuccess
import com.rendatix.driver.login.screen.verifyphone.arch.action.ResendCodeError
import com.rendatix.driver.login.screen.verifyphone.arch.action.ResendCodeFailure
import com.rendatix.driver.login.screen.verifyphone.arch.action.ResendCodeSuccess
import com.rendatix.driver.login.screen.verifyphone.arch.action.VerifyPhoneEvents
import com.rendatix.driver.login.screen.verifyphone.arch.action.VerifyPhoneState
import com.rendatix.driver.login.screen.verifyphone.arch.action.VerifyPhoneViewModel
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class VerifyPhoneFragment : BaseFragment() {

    companion object {
        fun newInstance(): VerifyPhoneFragment {
            return VerifyPhoneFragment()
        }
    }

    @Inject
    lateinit var cache: LoginCache

    @Named("Home")
    @Inject
    lateinit var homeNavigation: ModuleNavigation

    @Inject
    lateinit var viewModel: VerifyPhoneViewModel

    /**
     * Holds only the jobs of the current view. They are added in onViewCreated and removed in
     * onDestroyView, so each recreated view starts with an empty list.
     */
    private val viewJobs = mutableListOf<Job>()

    override val analyticsScreenName: LoginAnalyticsScreenEvents = LoginAnalyticsScreenEvents.LOGIN_VERIFY_PHONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated touches cache, viewModel or homeNavigation; reading a lateinit
        // field before this would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_verify_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A for loop, not consumeEach: cancelling the loop in onDestroyView leaves the view
        // model's single subscriptions open, so a recreated view reads on from them.
        viewJobs += launch(UI) {
            for (state in viewModel.getStateSubscription()) {
                handleNewState(state)
            }
        }

        viewJobs += launch(UI) {
            for (event in viewModel.getEventSubscription()) {
                handleEvent(event)
            }
        }

        addActionListeners()
        addPhoneToSubtitle()
    }

    override fun onDestroyView() {
        // Both loops must stop before the view goes away, since every handler dereferences view!!
        // and would throw once it is null.
        viewJobs.forEach { it.cancel() }
        viewJobs.clear()
        super.onDestroyView()
    }

    /**
     * Each state re-applies the input and both buttons in full, so the screen depends only on the
     * latest state, not on the sequence that led to it.
     */
    private fun handleNewState(state: VerifyPhoneState) {
        updateInputText(state)
        updateContinueButton(state)
        updateResendButton(state)
    }

    private fun handleEvent(event: Event<VerifyPhoneEvents>) {
        // Acts only when contentIfNotHandled is non-null. Failures show their errors under the
        // code field; errors open a dialog from their asset; login success leaves for home.
        event.contentIfNotHandled?.let {
            when (it) {
                is LoginSuccess -> openHomeScreen()
                is LoginFailure -> view!!.findViewById<ElkeTextInputLayout>(R.id.verifyTokenLayoutIL)
                        .showError(it.errors)
                is LoginError -> activity!!.showErrorDialog(it.errorAsset)
                is ResendCodeSuccess -> activity!!.showSuccessDialog(R.string.success_resend_sms_code)
                is ResendCodeFailure -> view!!.findViewById<ElkeTextInputLayout>(R.id.verifyTokenLayoutIL)
                        .showError(it.errors)
                is ResendCodeError -> activity!!.showErrorDialog(it.errorAsset)
            }
        }
    }

    private fun updateInputText(state: VerifyPhoneState) {
        view!!.findViewById<ElkeInput>(R.id.verifyTokenFieldEI)
                .isEnabled = !state.isLoading
    }

    private fun updateContinueButton(state: VerifyPhoneState) {
        view!!.findViewById<ElkeProgressButton>(R.id.validateButtonEB).apply {
            // Loading keeps the button enabled but unclickable with its progress shown. For
            // example, canSubmitCode false and isLoading true gives enabled true and clickable
            // false. When idle, canSubmitCode alone decides whether it is enabled.
            isEnabled = (state.canSubmitCode || state.isLoading)
            isClickable = !state.isLoading
            this.setProgressVisible(state.isLoading)
        }
    }

    private fun updateResendButton(state: VerifyPhoneState) {
        view!!.findViewById<ElkeProgressButton>(R.id.resendButtonEB).apply {
            // The resend button is never disabled here; during a resend it just ignores taps and
            // shows progress.
            isClickable = !state.isResendingCode
            this.setProgressVisible(state.isResendingCode)
        }
    }

    private fun addActionListeners() {
        view!!.findViewById<ElkeProgressButton>(R.id.validateButtonEB)
                .setOnClickWithDebounce {
                    // The field is read at tap time, so whatever text it holds then is what gets
                    // validated.
                    view!!.findViewById<ElkeInput>(R.id.verifyTokenFieldEI).let {
                        viewModel.requestValidateCode(it.text.toString())
                    }
                }

        view!!.findViewById<ElkeProgressButton>(R.id.resendButtonEB)
                .setOnClickWithDebounce {
                    viewModel.requestResendCode()
                }

        view!!.findViewById<ElkeInput>(R.id.verifyTokenFieldEI)
                .addTextChangedListener { newText ->
                    viewModel.onCodeTextChange(newText.toString())
                    // Any edit clears the field error, so a failure message from the last attempt
                    // disappears as soon as the user types.
                    view!!.findViewById<ElkeTextInputLayout>(R.id.verifyTokenLayoutIL).hideError()
                }
    }

    private fun addPhoneToSubtitle() {
        // Requires a phone already stored in the cache; if it is missing, the !! throws while the
        // view is being set up.
        val phone = cache.retrievePhone()!!
        val formatted = phone.formatPhone()
        // The formatted number is placed into the subtitle string, and then only that substring is
        // coloured darkest.
        SpannableString(getString(R.string.login_verify_phone_subtitle, formatted))
                .highlightText(formatted, resources.getColorCompat(R.color.darkest))
                .let {
                    view!!.findViewById<TextView>(R.id.subtitleTV).text = it
                }
    }

    private fun openHomeScreen() = homeNavigation.openScreen {
        // NEW_TASK together with CLEAR_TASK removes the existing task, so pressing back from home
        // cannot return to this screen.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
