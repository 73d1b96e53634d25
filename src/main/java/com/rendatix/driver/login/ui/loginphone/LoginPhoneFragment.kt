/*
 * Shows the phone-number login screen, sends what the user types to LoginPhoneViewModel and
 * renders what the view model sends back. After injection in onCreate, it asks the view model to
 * check the cache. Once the view exists, it reads the state and event channels in coroutines and
 * attaches the button, text and mask listeners. States switch the input and the progress button on
 * or off. One-shot events open phone verification, jump to home, show field errors or an error
 * dialog, or refill the field from the cache.
 */
package com.rendatix.driver.login.ui.loginphone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendatix.driver.base.ui.addPhoneMask
import com.rendatix.driver.base.ui.addTextChangedListener
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.login.R
import com.rendatix.driver.login.analytics.LoginAnalyticsScreenEvents
import com.rendatix.driver.login.data.LoginCache
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import javax.inject.Inject
import javax.inject.Named

class LoginPhoneFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: LoginPhoneViewModel

    @Inject
    lateinit var cache: LoginCache

    @Inject
    @Named("Home")
    lateinit var homeNavigation: ModuleNavigation

    override val analyticsScreenName: LoginAnalyticsScreenEvents = LoginAnalyticsScreenEvents.LOGIN_REGISTER_PHONE

    /**
     * Each access calls findViewById on requireView(), which throws when there is no view, so
     * these getters only work while the fragment's view exists.
     */
    private val phoneInputLayoutIL: ElkeTextInputLayout get() = requireView().findViewById(R.id.phoneInputLayoutIL)
    private val phoneFieldEI: ElkeInput get() = requireView().findViewById(R.id.phoneFieldEI)
    private val confirmButtonEB: ElkeProgressButton get() = requireView().findViewById(R.id.confirmButtonEB)

    companion object {
        fun newInstance() = LoginPhoneFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line, which uses the injected view model; the
        // cache check then runs once per fragment creation, before any view or subscription
        // exists.
        AndroidSupportInjection.inject(this)
        viewModel.checkPhoneFromCache()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_login_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each channel is read in its own coroutine, so waiting on one does not hold up the other;
        // consumeEach returns once its channel closes.
        launch {
            viewModel.stateSubscription.consumeEach { handleNewState(it) }
        }

        launch {
            viewModel.eventSubscription.consumeEach { handleEvent(it) }
        }

        addActionListeners()
    }

    private fun handleNewState(state: LoginPhoneState) {
        updateInputText(state)
        updateContinueButton(state)
    }

    /**
     * Sends each event type to a navigation or UI action; when contentIfNotHandled is null,
     * nothing happens.
     */
    private fun handleEvent(event: Event<LoginPhoneEvents>) {
        event.contentIfNotHandled?.let {
            when (it) {
                is LoginPhoneSuccess -> openVerifyPhone()
                is LoginFastSuccess -> openHomeScreen()
                is LoginPhoneFailure -> phoneInputLayoutIL.showError(it.errors)
                is LoginPhoneError -> showErrorDialog(activity!!, it.errorAsset)
                is RestoreFromCache -> restoreFromCache(it)
            }
        }
    }

    private fun updateInputText(state: LoginPhoneState) {
        phoneFieldEI.isEnabled = !state.isLoading
    }

    private fun updateContinueButton(state: LoginPhoneState) {
        phoneFieldEI.isEnabled = !state.isLoading
        confirmButtonEB.run {
            // While loading, the button stays enabled but not clickable so it can show progress
            // without taking another tap; for example, loading with canSubmitPhone false still
            // gives enabled true and clickable false.
            isEnabled = state.canSubmitPhone || state.isLoading
            isClickable = !state.isLoading
            isProgressVisible = state.isLoading
        }
    }

    /**
     * The transaction goes on the back stack, so Back returns to this phone screen from
     * verification.
     */
    private fun openVerifyPhone() {
        activity!!.replaceFragment(
            containerId = R.id.fragmentContainer,
            fragment = VerifyPhoneFragment.newInstance(),
            addToBackStack = true
        )
    }

    private fun openHomeScreen() {
        // NEW_TASK together with CLEAR_TASK clears the current task, so Back from home cannot come
        // back to login.
        homeNavigation.openScreen(intent = {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    private fun restoreFromCache(cacheEvent: RestoreFromCache) {
        phoneFieldEI.setText(cacheEvent.phoneNumber)
    }

    private fun addActionListeners() {
        confirmButtonEB.setOnClickListener {
            // Reads the field text at the moment of the tap.
            viewModel.login(phoneFieldEI.text.toString())
        }

        // Every edit goes to the view model for checking and clears any error that a
        // LoginPhoneFailure showed.
        phoneFieldEI.addTextChangedListener {
            viewModel.onPhoneTextChange(it.toString())
            phoneInputLayoutIL.hideError()
        }

        phoneFieldEI.addPhoneMask()
    }
}
