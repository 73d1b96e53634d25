/*
 * Drives the phone-entry login screen through two conflated channels: one for screen state and one
 * for one-shot events. Text changes are checked by the validator and posted as NormalState, where
 * the flag says whether the number may be submitted. login posts LoadingState, reduces the input
 * to digits and awaits the use case inside launch. The response, or an IOException, goes to a
 * handler that posts NormalState(true) and then an Event. checkPhoneFromCache can prefill a stored
 * number, and onCleared closes both channels.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.rendatix.driver.login.ui.loginphone

import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.justNumbers
import com.rendatix.driver.base.util.removeSpecialChars
import com.rendatix.driver.login.analytics.LoginAnalyticsEvents
import com.rendatix.driver.login.data.LoginCache
import com.rendatix.driver.login.data.LoginUseCase
import com.rendatix.driver.login.data.model.LoginEnum
import com.rendatix.driver.login.data.model.LoginResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.sendBlocking
import java.io.IOException

class LoginPhoneViewModel(
    private val useCase: LoginUseCase,
    private val cache: LoginCache,
    private val validator: Validator
) : BaseViewModel() {

    /**
     * The initial value means a new subscriber at once reads NormalState(false), so submitting
     * starts disabled; being conflated, slow readers see only the latest state.
     */
    private val stateChannel = ConflatedBroadcastChannel<LoginPhoneState>(
        LoginPhoneState.NormalState(false)
    )
    /**
     * There is no initial value, so a subscription receives nothing until the first event is
     * posted.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<LoginPhoneEvents>>()

    /**
     * Each subscription is opened once, when the view model is built; the view reads these fields
     * rather than the channels.
     */
    val stateSubscription: ReceiveChannel<LoginPhoneState> = stateChannel.openSubscription()
    val eventSubscription: ReceiveChannel<Event<LoginPhoneEvents>> = eventChannel.openSubscription()

    fun checkPhoneFromCache() {
        if (!cache.containsPhone()) return

        // The !! relies on containsPhone being true only when retrievePhone returns a value.
        val phone = cache.retrievePhone()!!
        val restore = RestoreFromCache(phone)
        // The number is posted before the state, and the state is NormalState(true) without
        // running the validator on the cached number.
        eventChannel.sendBlocking(Event(restore))
        stateChannel.sendBlocking(LoginPhoneState.NormalState(true))
    }

    fun onPhoneTextChange(phoneNumber: String) {
        // Validation runs on the text after removeSpecialChars, while login sends the result of
        // justNumbers.
        val isValidPhone = validator.isValidPhone(phoneNumber.removeSpecialChars())
        stateChannel.sendBlocking(LoginPhoneState.NormalState(isValidPhone))
    }

    fun login(phone: String) {
        // Loading is posted synchronously, before the coroutine starts the request.
        stateChannel.sendBlocking(LoginPhoneState.LoadingState())
        val phoneNumber = phone.justNumbers()
        launch {
            try {
                val response = useCase.login(phoneNumber).await()
                onLoginResponse(response)
            } catch (exception: IOException) {
                exception.printStackTrace()
                onRequestLoginError(exception)
            }
        }
    }

    private fun onLoginResponse(response: LoginResponse) {
        // An unsuccessful response is expected to carry errors; the !! throws if it is null.
        if (!response.isSuccessfully) {
            onRequestLoginFailure(response.errors!!)
            return
        }

        // A type matching neither branch posts nothing, so the LoadingState from login stays.
        when (response.type) {
            LoginEnum.SEND_CODE -> onRequestLoginSuccess()
            LoginEnum.LOGIN -> onFastLoginSuccess()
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

    /**
     * The analytics event is tracked before the screen is updated.
     */
    private fun onFastLoginSuccess() {
        AnalyticsFacade.trackEvent(LoginAnalyticsEvents.LOGIN_FAST_SUCCESS)
        stateChannel.sendBlocking(LoginPhoneState.NormalState(true))
        eventChannel.sendBlocking(Event(LoginFastSuccess()))
    }

    /**
     * Both channels are closed first, which also ends the open subscriptions.
     */
    override fun onCleared() {
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }

}
