/*
 * Drives the phone-number login screen. On creation it injects its dependencies and asks the view
 * model to check for a cached phone. While a view exists, two UI-thread coroutines read the view
 * model's state and event channels. State switches the input and continue button between idle and
 * loading; events restore a cached number, open phone verification or the home screen, or show
 * errors. User input goes back through onPhoneTextChange and login, and the jobs in viewJobs are
 * cancelled when the view is destroyed.
 */
package com.rendatix.driver.login.screen.loginphone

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
import com.rendatix.driver.base.util.setOnClickWithDebounce
import com.rendatix.driver.login.R
import com.rendatix.driver.login.screen.analytics.LoginAnalyticsScreenEvents
import com.rendatix.driver.login.screen.arch.LoginCache
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginFastSuccess
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneError
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneEvents
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneFailure
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneState
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneSuccess
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneViewModel
import com.rendatix.driver.login.screen.loginphone.arch.action.RestoreFromCache
import com.rendatix.driver.login.screen.verifyphone.VerifyPhoneFragment
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class LoginPhoneFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: LoginPhoneViewModel
    @Inject
    lateinit var cache: LoginCache
    @Inject
    @Named("Home")
    lateinit var homeNavigation: ModuleNavigation

    /**
     * Holds only the jobs of the current view; it is emptied in onDestroyView so a recreated view
     * starts with a fresh list.
     */
    private val viewJobs = mutableListOf<Job>()

    override val analyticsScreenName: LoginAnalyticsScreenEvents = LoginAnalyticsScreenEvents.LOGIN_REGISTER_PHONE

    companion object {
        fun newInstance(): LoginPhoneFragment = LoginPhoneFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before checkPhoneFromCache, because viewModel is lateinit and reading it before
        // injection throws.
        AndroidSupportInjection.inject(this)
        // Runs once per fragment instance, not once per view; anything it emits is handled by the
        // event loop started in onViewCreated.
        viewModel.checkPhoneFromCache()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_login_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both subscriptions are read only while the view exists, because every handler calls
        // requireView(); collecting in onCreate would throw on a state or event that arrives
        // before inflation. For loops, not consumeEach: cancelling them in onDestroyView leaves
        // the view model's single subscriptions open for the next view.
        viewJobs += launch(UI) { for (state in viewModel.stateSubscription) handleNewState(state) }
        viewJobs += launch(UI) { for (event in viewModel.eventSubscription) handleEvent(event) }

        addActionListeners()
    }

    override fun onDestroyView() {
        // Cancelled before super so no handler calls requireView() once the view is gone, which
        // would throw.
        viewJobs.forEach { it.cancel() }
        viewJobs.clear()
        super.onDestroyView()
    }

    private fun handleNewState(state: LoginPhoneState) {
        updateInputText(state)
        updateContinueButton(state)
    }

    private fun handleEvent(event: Event<out LoginPhoneEvents>) {
        // Read once: the content is marked as handled on access
        val content = event.contentIfNotHandled
        when(content) {
            // Null means the event was already handled, for example by a previous view's loop, so
            // it is ignored.
            null -> {}
            is RestoreFromCache -> restoreFromCache(content)
            is LoginPhoneSuccess -> openVerifyPhone()
            is LoginFastSuccess -> openHomeScreen()
            is LoginPhoneFailure -> requireView().findViewById<ElkeTextInputLayout>
                (R.id.phoneInputLayoutIL).showError(content.errors)
            is LoginPhoneError -> activity!!.showErrorDialog(content.errorAsset)
        }
    }

    private fun updateInputText(state: LoginPhoneState) {
        requireView().findViewById<ElkeInput>(R.id.phoneFieldEI).isEnabled = !state.isLoading
    }

    private fun updateContinueButton(state: LoginPhoneState) {
        requireView().findViewById<ElkeInput>(R.id.phoneFieldEI).isEnabled = !state.isLoading

        requireView().findViewById<ElkeProgressButton>(R.id.confirmButtonEB).run {
            // While loading, the button stays enabled even if canSubmitPhone is false, so the
            // progress shows on an enabled button, but isClickable false blocks taps. When not
            // loading, enabled simply follows canSubmitPhone.
            isEnabled = state.canSubmitPhone || state.isLoading
            isClickable = !state.isLoading
            setProgressVisible(state.isLoading)
        }
    }

    private fun openVerifyPhone() {
        activity!!.replaceFragment(R.id.fragmentContainer, VerifyPhoneFragment.newInstance(), true)
    }

    private fun openHomeScreen() {
        homeNavigation.openScreen {
            // NEW_TASK with CLEAR_TASK starts home in a fresh task and removes the login
            // activities, so Back cannot return to this screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    private fun restoreFromCache(cacheEvent: RestoreFromCache) {
        requireView().findViewById<ElkeInput>(R.id.phoneFieldEI).setText(cacheEvent.phoneNumber)
    }

    private fun addActionListeners() {
        // Debounce limits repeated taps; taps during loading are already blocked by isClickable in
        // updateContinueButton.
        requireView().findViewById<ElkeProgressButton>(R.id.confirmButtonEB).setOnClickWithDebounce {
            requireView().findViewById<ElkeInput>(R.id.phoneFieldEI).text.run {
                // The view model receives the field's displayed text as is, after the phone mask
                // has formatted it.
                viewModel.login(this.toString())
            }
        }

        requireView().findViewById<ElkeInput>(R.id.phoneFieldEI).run {
            addTextChangedListener {
                // Every edit passes the full current text, so the view model can update its state.
                // The error shown for a LoginPhoneFailure is then hidden as soon as the user
                // changes the number.
                viewModel.onPhoneTextChange(it.toString())
                requireView().findViewById<ElkeTextInputLayout>(R.id.phoneInputLayoutIL)
                    .hideError()
            }
            addPhoneMask()
        }
    }
}
