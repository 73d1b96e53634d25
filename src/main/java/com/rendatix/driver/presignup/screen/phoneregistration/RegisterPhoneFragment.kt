/*
 * Collects a phone number, asks the view model to send a code for it, and opens the verification
 * screen once the view model calls goToNextScreen through the navigator interface. onCreate
 * injects the view model and asks it to check the cache. onViewCreated then wires the input and
 * button and observes two LiveData streams. State emissions redraw the button, input and error
 * line. One-off events either show an error dialog or put a cached number back into the field.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendatix.driver.base.ui.addPhoneMask
import com.rendatix.driver.base.ui.addTextChangedListener
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.util.exhaustive
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driver.presignup.R
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsScreenEvents
import com.rendatix.driver.presignup.screen.phoneverification.VerifyPhoneFragment
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RegisterPhoneFragment : BaseFragment(), RegisterPhoneNavigator {

    /**
     * Set by AndroidSupportInjection in onCreate, so this lateinit property throws if it is read
     * before that call.
     */
    @Inject
    lateinit var viewModel: RegisterPhoneViewModel

    /**
     * Each getter calls findViewById again on every access, and requireView throws when there is
     * no view, so these work only while the view exists.
     */
    private val subtitleTV: TextView get() = requireView().findViewById(R.id.subtitleTV)
    private val phoneInputLayoutIL: ElkeTextInputLayout get() = requireView().findViewById(R.id.phoneInputLayoutIL)
    private val phoneFieldEI: ElkeInput get() = requireView().findViewById(R.id.phoneFieldEI)
    private val confirmButtonEB: ElkeProgressButton get() = requireView().findViewById(R.id.confirmButtonEB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because viewModel is uninitialized until injection.
        AndroidSupportInjection.inject(this)
        // Runs before the view exists, so any result can reach the UI only through the observers
        // registered in onViewCreated.
        viewModel.checkPhoneFromCache()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pre_signup_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addHighlightToSubtitle()

        confirmButtonEB.hideProgress()
        addActionsListeners()
        // Every state emission redraws the button, input and error line together.
        viewModel.stateData.observe(this) {
            handleNewState(it!!)
        }
        viewModel.eventData.observe(this) { state ->
            handleEvent(state!!)
        }
    }

    private fun handleEvent(state: Event<out RegisterPhoneEvents>) {
        // Only a non-null result from getContentIfNotHandled is dispatched; a null result does
        // nothing.
        state.getContentIfNotHandled()?.let {
            when (it) {
                is RegisterPhoneEvents.ShowValidateError -> activity!!.showErrorDialog(it.errorAsset)
                is RegisterPhoneEvents.RestoreFromCache -> restoreFromCache(it)
            }.exhaustive
        }
    }

    private fun restoreFromCache(cacheEvent: RegisterPhoneEvents.RestoreFromCache) {
        phoneFieldEI.setText(cacheEvent.phoneNumber)
    }

    private fun addActionsListeners() {
        // Sends the field text as currently shown, including anything addPhoneMask inserted.
        confirmButtonEB.setOnClickListener {
            viewModel.requestSendCode(
                phoneFieldEI.text.toString()
            )
        }
        // Forwards every edit so the view model can work out its next state from the latest text.
        phoneFieldEI.addTextChangedListener {
            viewModel.onPhoneTextChange(it.toString())
        }
        phoneFieldEI.addPhoneMask()
    }

    private fun addHighlightToSubtitle() {
        // highlightText colours the highlight string inside the subtitle with the darkest colour.
        val highlightedSubtitle =
            SpannableString(getString(R.string.preSignUp_registePhone_subtitle)).highlightText(
                getString(R.string.preSignUp_registerPhone_subtitleHighlight),
                resources.getColorCompat(R.color.darkest)
            )
        subtitleTV.text = highlightedSubtitle
    }

    private fun handleNewState(state: RegisterPhoneState) {
        updateCanSubmit(state)
        updateLoading(state)
        updateError(state)
    }

    private fun updateCanSubmit(state: RegisterPhoneState) {
        // Stays enabled while loading so the progress shows on an enabled button. With
        // isLoading=true and canSubmitPhone=false, the button is enabled and shows progress, but
        // updateLoading makes it unclickable.
        confirmButtonEB.isEnabled = state.canSubmitPhone || state.isLoading
        confirmButtonEB.isProgressVisible = state.isLoading
    }

    private fun updateLoading(state: RegisterPhoneState) {
        // Blocks repeat taps and edits during a request without disabling the button.
        confirmButtonEB.isClickable = state.isLoading.not()
        phoneFieldEI.isEnabled = state.isLoading.not()
    }

    private fun updateError(state: RegisterPhoneState) {
        if (state.hasError) {
            // Requires every state with hasError true to override createErrorMessage, since the
            // base version returns null.
            phoneInputLayoutIL.showError(state.createErrorMessage(resources)!!)
        } else {
            phoneInputLayoutIL.hideError()
        }
    }

    override fun goToNextScreen() {
        // Shows the verification screen in fragmentContainer.
        activity!!.replaceFragment(R.id.fragmentContainer, VerifyPhoneFragment.newInstance(), true)
    }

    companion object {

        fun newInstance(): RegisterPhoneFragment {
            return RegisterPhoneFragment()
        }
    }

    /**
     * Screen name reported to analytics for this screen.
     */
    override val analyticsScreenName: PreSignupAnalyticsScreenEvents =
        PreSignupAnalyticsScreenEvents.PRE_SIGNUP_REGISTER_PHONE
}
