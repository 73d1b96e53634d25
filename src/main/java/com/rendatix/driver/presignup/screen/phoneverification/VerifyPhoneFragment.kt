/*
 * Runs the phone verification screen, where the user types the SMS token, submits it or asks for a
 * new one. Injection happens in onCreate; onViewCreated then subscribes to the view model's state
 * stream, which sets buttons, field and inline error, and to its event stream, which shows one-off
 * dialogs. The fragment is also the VerifyPhoneNavigator that the module hands to the view model,
 * so screen changes come back here as openHomeScreen or openDriverGetDriver calls.
 */
package com.rendatix.driver.presignup.screen.phoneverification

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.rendatix.driver.base.ui.addTextChangedListener
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.showFailureDialog
import com.rendatix.driver.base.ui.screen.showSuccessDialog
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.util.formatPhone
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driver.presignup.R
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsScreenEvents
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache
import com.rendatix.driver.presignup.screen.dgd.PreSignUpDGDFragment
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class VerifyPhoneFragment : BaseFragment(), VerifyPhoneNavigator {

    override val analyticsScreenName = PreSignupAnalyticsScreenEvents.PRE_SIGNUP_VERIFY_PHONE

    @Inject
    lateinit var viewModel: VerifyPhoneViewModel

    @Inject
    lateinit var cache: PreSignUpCache

    @Inject
    @Named("Home")
    lateinit var homeNavigation: ModuleNavigation

    /**
     * Each getter runs findViewById on every access, and requireView throws if the view does not
     * exist yet or was already destroyed, so these are only usable between onCreateView and
     * onDestroyView.
     */
    private val subtitleTV: TextView get() = requireView().findViewById(R.id.subtitleTV)
    private val verifyTokenLayoutIL: ElkeTextInputLayout get() = requireView().findViewById(R.id.verifyTokenLayoutIL)
    private val verifyTokenFieldEI: ElkeInput get() = requireView().findViewById(R.id.verifyTokenFieldEI)
    private val validateButtonEB: ElkeProgressButton get() = requireView().findViewById(R.id.validateButtonEB)
    private val resendButtonEB: ElkeProgressButton get() = requireView().findViewById(R.id.resendButtonEB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because viewModel and cache are lateinit and would throw
        // if read uninjected.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_pre_signup_verify_phone,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is the lifecycle owner here, and the !! assumes the view model never
        // posts a null state or event.
        viewModel.stateData.observe(this, Observer { verifyPhoneState ->
            handleNewState(verifyPhoneState!!)
        })

        viewModel.eventData.observe(this, Observer {
            handleEvent(it!!)
        })

        addActionListeners()
        addPhoneToSubtitle()
    }

    /**
     * Listeners only forward raw input; the view model decides validity, progress and errors, and
     * reports back through stateData.
     */
    private fun addActionListeners() {
        validateButtonEB.setOnClickListener {
            viewModel.validate(verifyTokenFieldEI.text.toString())
        }

        resendButtonEB.setOnClickListener {
            viewModel.resendCode()
        }

        // Every text change goes to the view model so it can recompute canSubmit while the user
        // types.
        verifyTokenFieldEI.addTextChangedListener {
            viewModel.onTokenChange(it.toString())
        }
    }

    private fun addPhoneToSubtitle() {
        // The cached phone may be null; formatting happens before the empty check below.
        val phone = cache.retrievePhone()?.formatPhone()
        // With no usable phone, a generic subtitle is shown and a fixed substring of it is
        // highlighted; otherwise the phone is inserted into the template and that same phone text
        // is highlighted.
        val subtitleText = if (phone.isNullOrEmpty()) {
            val full = SpannableString(getString(R.string.preSignUp_verifyPhone_subtitle_no_number))
            val phoneNumber = getString(R.string.preSignUp_verifyPhone_subtitle_number)

            full.highlightText(phoneNumber, getColorCompat(resources, R.color.darkest))
        } else {
            val message = SpannableString(getString(R.string.preSignUp_verifyPhone_subtitle, phone))
            message.highlightText(phone.toString(), getColorCompat(resources, R.color.darkest))
        }
        subtitleTV.text = subtitleText
    }

    private fun handleNewState(verifyPhoneState: VerifyPhoneState) {
        val canEdit = verifyPhoneState.canEdit()

        // While validating, the validate button shows progress and ignores taps but stays enabled,
        // and resend is disabled; while resending, validate is disabled and resend shows progress.
        validateButtonEB.isProgressVisible = verifyPhoneState.isValidating
        validateButtonEB.isClickable = !verifyPhoneState.isValidating
        // Example: canSubmit false, isValidating false, isResending false gives a disabled
        // validate button; canSubmit true with isResending true also disables it.
        validateButtonEB.isEnabled =
            (verifyPhoneState.canSubmit || verifyPhoneState.isValidating) && !verifyPhoneState.isResending

        resendButtonEB.isProgressVisible = verifyPhoneState.isResending
        resendButtonEB.isClickable = !verifyPhoneState.isResending
        resendButtonEB.isEnabled = !verifyPhoneState.isValidating

        // The token field is editable only while no validate or resend request is running.
        verifyTokenFieldEI.isEnabled = canEdit

        updateError(verifyPhoneState)
    }

    private fun handleEvent(event: Event<VerificationPhoneEvents>) {
        // A null result means there is nothing to show, so no dialog appears.
        val success =  event.getContentIfNotHandled()
        if (success != null) {
            when(success) {
                is ResendCodeSuccess -> activity!!.showSuccessDialog(R.string.success_resend_sms_code)
                is ValidateCodeError ->  activity!!.showFailureDialog(success.error)
                is ResendCodeError -> activity!!.showFailureDialog(success.error)
                is ShowExceptionError -> activity!!.showErrorDialog(success.errorAsset)
                else -> Error( "Unknown event $event" )
            }
        }
    }

    /**
     * The inline error follows the state on every update, so a state without hasError clears any
     * earlier message.
     */
    private fun updateError(verifyPhoneState: VerifyPhoneState) {
        val hasError = verifyPhoneState.hasError
        if (!hasError) {
            verifyTokenLayoutIL.hideError()
        } else {
            val errorText = verifyPhoneState.createErrorMessage(resources)
            // Any state with hasError true must return a non-null message, or the !! throws.
            verifyTokenLayoutIL.showError(errorText!!)
        }
    }

    override fun openHomeScreen() {
        // CLEAR_TASK with NEW_TASK starts home as the root of a fresh task, so this screen and
        // earlier ones leave the back stack.
        homeNavigation.openScreen {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    override fun openDriverGetDriver() {
        activity!!.replaceFragment(R.id.fragmentContainer, PreSignUpDGDFragment.newInstance(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("Verify Phone Fragment Destroyed")
    }

    companion object {
        fun newInstance(): VerifyPhoneFragment = VerifyPhoneFragment()
    }
}
