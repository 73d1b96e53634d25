/*
 * Runs the phone login screen: it validates typed numbers, sends login requests through the use
 * case and reports results over two conflated broadcast channels. One channel carries screen state
 * and the other carries one-shot events wrapped in Event. The UI reads stateSubscription and
 * eventSubscription. All four result handlers first send NormalState(true), then their event, so
 * loading ends before the outcome arrives. Requests run in coroutines tied to job, which onCleared
 * cancels after closing both channels.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

import android.arch.lifecycle.ViewModel

import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.util.justNumbers
import com.rendatix.driver.base.util.removeSpecialChars
import com.rendatix.driver.login.data.model.LoginEnum
import com.rendatix.driver.login.data.model.LoginResponse
import com.rendatix.driver.login.data.usecase.LoginUseCase
import com.rendatix.driver.login.screen.analytics.LoginAnalyticsEvents
import com.rendatix.driver.login.screen.arch.LoginCache

import java.io.IOException

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.experimental.channels.ReceiveChannel
import kotlinx.coroutines.experimental.channels.sendBlocking
import kotlinx.coroutines.experimental.launch

class LoginPhoneViewModel(
        private val useCase: LoginUseCase,
        private val cache: LoginCache,
        private val validator: Validator
) : ViewModel() {

    /**
     * Starts at NormalState(false); being conflated, it keeps only the latest state.
     */
    private val stateChannel = ConflatedBroadcastChannel<LoginPhoneState>(LoginPhoneState.NormalState())
    /**
     * Has no initial value, so subscribers see nothing until the first event.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<LoginPhoneEvents>>()
    /**
     * Parent of every login coroutine, so cancelling it stops requests that are still in flight.
     */
    private val job = Job()

    /**
     * Opened at construction, so both subscriptions exist before anything is sent.
     */
    val stateSubscription: ReceiveChannel<LoginPhoneState> = stateChannel.openSubscription()
    val eventSubscription: ReceiveChannel<Event<LoginPhoneEvents>> = eventChannel.openSubscription()

    fun checkPhoneFromCache() {
        // With no cached phone nothing is sent; otherwise the cached number is emitted and submit
        // is enabled without validating it.
        if (!cache.containsPhone()) return

        eventChannel.sendBlocking(Event(
                RestoreFromCache(
                        cache.retrievePhone()!!
                )))

        stateChannel.sendBlocking(LoginPhoneState.NormalState(true))
    }

    fun onPhoneTextChange(phoneNumber: String) {
        // canSubmitPhone comes straight from validating the number with special characters
        // removed.
        val isValidPhone = validator.isValidPhone(phoneNumber.removeSpecialChars())
        stateChannel.sendBlocking(LoginPhoneState.NormalState(isValidPhone))
    }

    fun login(phone: String) {
        // Loading is set before the coroutine starts, and the number from justNumbers is what the
        // use case receives.
        stateChannel.sendBlocking(LoginPhoneState.LoadingState())
        val phoneNumber = phone.justNumbers()

        // Runs on the main context plus job, so the response handlers run there and stop when job
        // is cancelled.
        launch(CoroutineContextObject.coroutineProvider.main + job) {
            try {
                useCase
                        .login(phoneNumber)
                        .await()
                        .let { onLoginResponse(it) }

            } catch (e: IOException) {
                // Only an IOException is caught here; it becomes a LoginPhoneError event.
                e.printStackTrace()
                onRequestLoginError(e)
            }
        }
    }

    private fun onLoginResponse(response: LoginResponse) {
        if (!response.isSuccessfully) {
            // An unsuccessful response must carry errors, because they are read with !!.
            onRequestLoginFailure(response.errors!!)
            return
        }

        // For any other type, no event is sent and LoadingState stays in place.
        when (response.type) {
            LoginEnum.SEND_CODE -> onRequestLoginSuccess()
            LoginEnum.LOGIN -> onFastLoginSuccess()
            else -> Unit // other response types are ignored
        }
    }

    private fun onRequestLoginSuccess() {
        stateChannel.sendBlocking(LoginPhoneState.NormalState(true))
        eventChannel.sendBlocking(Event(LoginPhoneSuccess()))
    }

    private fun onRequestLoginFailure(errors: String) {
        stateChannel.sendBlocking(LoginPhoneState.NormalState(true))
        eventChannel.sendBlocking(Event(LoginPhoneFailure(errors)))
    }

    private fun onRequestLoginError(exception: IOException) {
        stateChannel.sendBlocking(LoginPhoneState.NormalState(true))
        eventChannel.sendBlocking(Event(LoginPhoneError(exception)))
    }

    private fun onFastLoginSuccess() {
        // Only the fast login path reports analytics, and it does so before the state and event
        // are sent.
        AnalyticsFacade.trackEvent(
                LoginAnalyticsEvents.LOGIN_FAST_SUCCESS
        )

        stateChannel.sendBlocking(LoginPhoneState.NormalState(true))
        eventChannel.sendBlocking(Event(LoginFastSuccess()))
    }

    public override fun onCleared() {
        super.onCleared()
        // Closing the broadcast channels also closes the subscriptions handed to the UI.
        stateChannel.close()
        eventChannel.close()
        job.cancel()
    }
}
