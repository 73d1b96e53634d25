/*
 * Lets the user correct and resend the email address that needs verification, prefilled from the
 * fragment's arguments. Typing and the button call into ResendEmailViewModel, and two coroutines
 * started in onViewCreated render the state and event streams it sends back. Each state redraws
 * the button, the input's enabled flag and the error text, and a success event replaces this
 * screen with SuccessEmailValidationFragment. Arguments must be set through newInstance, and the
 * view model is injected in onCreate, before onViewCreated uses it.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.addTextChangedListener
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.home.emailvalidation.successemail.SuccessEmailValidationFragment
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

/**
 * Each access runs a fresh findViewById through requireView, so these only work between
 * onCreateView and onDestroyView.
 */
private val ResendEmailValidationFragment.resendEmailButton get() = requireView().findViewById<ElkeProgressButton>(R.id.resendEmailButton)
private val ResendEmailValidationFragment.resendEmailTextInput get() = requireView().findViewById<ElkeInput>(R.id.resendEmailTextInput)
private val ResendEmailValidationFragment.resendEmailInputLayout get() = requireView().findViewById<ElkeTextInputLayout>(R.id.resendEmailInputLayout)

class ResendEmailValidationFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: ResendEmailViewModel

    override val analyticsScreenName: EmailAnalyticsScreenEvents =
        EmailAnalyticsScreenEvents.RESEND_EMAIL_VALIDATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected viewModel field, which onViewCreated reads.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_resend_email_validation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model opened these subscriptions once, and their channels are conflated, so
        // each loop starts from the latest value and sees only the newest one if several arrive
        // quickly.
        launch { viewModel.stateSubscription.consumeEach { handleNewState(it) } }
        launch { viewModel.eventSubscription.consumeEach { handleEvent(it) } }

        addActionsListeners()
    }

    private fun addActionsListeners() {
        resendEmailButton.setOnClickListener {
            viewModel.requestUpdateEmail(resendEmailTextInput.text.toString())
        }

        resendEmailTextInput.addTextChangedListener {
            viewModel.onEmailTextChange(it.toString())
        }

        // The text listener is attached before this call, so the prefilled address also goes
        // through onEmailTextChange and decides at once whether the button is enabled; the `!!`
        // requires the fragment to be built through newInstance.
        resendEmailTextInput.setText(arguments!!.getString(ARGUMENT_EMAIL))
        // Puts the cursor at the end of the prefilled text.
        resendEmailTextInput.setSelection(resendEmailTextInput.text!!.length)
    }

    private fun handleNewState(state: ResendEmailState) {
        updateCanSubmit(state)
        updateLoading(state)
        updateError(state)
    }

    private fun handleEvent(event: Event<out ResendEmailEvents>) {
        // contentIfNotHandled hands out the content only once, so an event seen a second time
        // falls into the else branch and does nothing.
        when (val content: ResendEmailEvents? = event.contentIfNotHandled) {
            is ResendEmailSuccess -> {
                activity!!.replaceFragment(
                    com.rendatix.driver.base.R.id.fragmentContainer,
                    SuccessEmailValidationFragment.newInstance(),
                    true
                )
            }
            else -> Unit
        }
    }

    private fun updateCanSubmit(state: ResendEmailState) {
        // The button stays enabled while loading so its progress indicator shows; updateLoading
        // blocks clicks in that state instead.
        resendEmailButton.isEnabled = state.canSubmitEmail || state.isLoading
        resendEmailButton.isProgressVisible = state.isLoading
    }

    private fun updateLoading(state: ResendEmailState) {
        // Together with the disabled input, this stops a second request from starting while one is
        // running.
        resendEmailButton.isClickable = !state.isLoading
        resendEmailTextInput.isEnabled = !state.isLoading
    }

    private fun updateError(state: ResendEmailState) {
        if (!state.hasError) {
            resendEmailInputLayout.hideError()
            return
        }
        // The `!!` relies on createErrorMessage giving a message whenever hasError is true.
        resendEmailInputLayout.showError(state.createErrorMessage(resources)!!)
    }

    companion object {
        private const val ARGUMENT_EMAIL = "email"

        fun newInstance(email: String): ResendEmailValidationFragment {
            return ResendEmailValidationFragment().addArguments {
                putString(ARGUMENT_EMAIL, email)
            }
        }
    }
}
