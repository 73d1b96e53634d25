package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driverapp.ui.screen.base.BaseFragment
import com.rendatix.driverapp.ui.screen.presignup.PreSignupAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.presignup.phoneverification.VerifyPhoneFragment
import com.rendatix.driverapp.ui.screen.showErrorDialog
import com.rendatix.driverapp.util.addPhoneMask
import com.rendatix.driverapp.util.addTextChangedListener
import com.rendatix.driverapp.util.exhaustive
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.elke.widget.extension.getColorCompat
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_pre_signup_phone.*
import javax.inject.Inject

/**
 * Pre-signUp screen that asks for the user's phone number.
 */
class RegisterPhoneFragment : BaseFragment(),
                              RegisterPhoneNavigator {
    /**
     * The [RegisterPhoneViewModel] that will back this view, which contain
     * the logic to deal with user interactions and moving to the next screen.
     * This view model is also responsible, together with its view state, for
     * deciding when the user input is ready to be sent.
     */
    @Inject lateinit var viewModel : RegisterPhoneViewModel

    override val analyticsScreenName = PreSignupAnalyticsScreenEvents.PRE_SIGNUP_REGISTER_PHONE

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first use of viewModel, which is lateinit and would throw
        // if read earlier.
        AndroidSupportInjection.inject(this)
        // Runs once per fragment instance, before any view exists. A RestoreFromCache event is
        // only delivered once onViewCreated starts observing.
        viewModel.checkPhoneFromCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pre_signup_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addHighlightToSubtitle()
        confirmButtonEB.hideProgress()
        addActionsListeners()
        // The view (not the view lifecycle owner) observes here, so onViewCreated running again
        // adds another observer to the same view model. The !! assumes the view model never posts
        // null.
        viewModel.stateData.observe(this, Observer { state -> handleNewState(state!!) })
        viewModel.eventData.observe(this, Observer { event -> handleEvent(event!!) })
    }

    /**
     * Switches depending on the incoming event, to either react to a phone
     * number validation error or to restore the phone number saved in the
     * cache to the UI.
     * Ignores already handled events.
     *
     * @param event the pending event coming from the [RegisterPhoneViewModel]
     */
    private fun handleEvent(event : Event<RegisterPhoneEvents>) {
        // Event content is handed out once, so a redelivered event (e.g. after the view is
        // recreated) does not show the error dialog again or overwrite the field.
        event.getContentIfNotHandled()?.let { pendingEvent ->
            when(pendingEvent) {
                is RegisterPhoneEvents.ShowValidateError ->
                    showErrorDialog(activity!!, pendingEvent.errorAsset)
                is RegisterPhoneEvents.RestoreFromCache -> {
                    restoreFromCache(pendingEvent)
                }
            }.exhaustive
        }
    }

    /**
     * Fill's the UI input field with the information saved in the cache, that
     * originated the pending [RegisterPhoneEvents.RestoreFromCache] event.
     */
    private fun restoreFromCache(cacheEvent : RegisterPhoneEvents.RestoreFromCache) {
        // Setting the text fires the text-change listener, so the view model revalidates the
        // restored number just as if it had been typed.
        phoneFieldEI.setText(cacheEvent.phoneNumber)
    }

    /**
     * Adds the needed click and text change listeners to the UI elements of
     * this View.
     */
    private fun addActionsListeners() {
        // The submitted value is the masked text as shown in the field, not raw digits.
        confirmButtonEB.setOnClickListener {
            val phoneNumber = phoneFieldEI.text.toString()
            viewModel.requestSendCode(phoneNumber)
        }
        phoneFieldEI.apply {
            // The listener is registered before the mask, so it sees each text change before the
            // mask is applied.
            addTextChangedListener { newText ->
                viewModel.onPhoneTextChange(newText.toString())
            }
            addPhoneMask()
        }
    }

    /**
     * Due to the need to break apart the subtitle information into text and
     * text highlight, this creates the pre-styled text information that will
     * populate the subtitle element.
     */
    private fun addHighlightToSubtitle() {
        // The highlight string is matched inside the subtitle string. Both resources must agree
        // per locale, or nothing is highlighted.
        val initialText = SpannableString(getString(R.string.preSignUp_registePhone_subtitle))
        val parsedText = initialText.highlightText(
                getString(R.string.preSignUp_registerPhone_subtitleHighlight),
                resources.getColorCompat(R.color.darkest)
        )
        subtitleTV.text = parsedText
    }

    /**
     * Triggered whenever this Fragment's associated [RegisterPhoneViewModel]
     * updates its view state. Takes care of updating the UI, which involves
     * updating the visual elements for the portion of the state that changed.
     *
     * @param state the new [RegisterPhoneState]
     */
    private fun handleNewState(state : RegisterPhoneState) {
        // All three updates run on every state, so each one must set its widgets fully and not
        // depend on the previous state.
        updateCanSubmit(state)
        updateLoading(state)
        updateError(state)
    }

    /**
     * When the state holds information that the user can send the request,
     * the next button must be enabled.
     */
    private fun updateCanSubmit(state : RegisterPhoneState) {
        // While loading, the button stays enabled so its progress indicator is shown, and
        // updateLoading blocks clicks through isClickable.
        confirmButtonEB.isEnabled = state.canSubmitPhone || state.isLoading
        confirmButtonEB.setProgressVisible(state.isLoading)
    }

    /**
     * When there is a request on flight, restrict user interaction with the
     * input components.
     *
     * @param state the [RegisterPhoneState] where to verify if the view
     * model is waiting for some request response.
     */
    private fun updateLoading(state : RegisterPhoneState) {
        // Disabling the field while loading keeps the number from changing under an in-flight
        // request.
        confirmButtonEB.isClickable = !state.isLoading
        phoneFieldEI.isEnabled = !state.isLoading
    }

    /**
     * Updates the UI when the have error state changes, by removing the
     * current error or presenting a new on.
     *
     * @param state the [RegisterPhoneState] where to check for an error.
     */
    private fun updateError(state : RegisterPhoneState) {
        // The !! relies on every state with hasError true overriding createErrorMessage, because
        // the base version returns null.
        if (!state.hasError) phoneInputLayoutIL.hideError()
        else phoneInputLayoutIL.showError(state.createErrorMessage(resources)!!)
    }

    /**
     * Decision to move to the next pre-signUp screen has been taken to by the
     * view model. Then this method goes through to really create the fragment
     * and instantiate it.
     */
    override fun goToNextScreen() {
        // 2131820778 is the id of the fragment container view
        activity!!.replaceFragment(
                2131820778,
                VerifyPhoneFragment.newInstance(),
                true
        )
    }

    /**
     * The fragment takes no arguments, so a plain constructor call is enough.
     */
    companion object {
        /**
         * Creates a new instance of this [RegisterPhoneFragment]
         */
        fun newInstance() : RegisterPhoneFragment {
            return RegisterPhoneFragment()
        }
    }
}
