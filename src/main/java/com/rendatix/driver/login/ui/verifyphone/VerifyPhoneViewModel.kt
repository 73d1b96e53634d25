/*
 * Drives the phone-verification screen: text changes and both requests push a VerifyPhoneState
 * into a conflated state channel, and request outcomes also push a one-shot Event into a separate
 * conflated channel. Each request first publishes a busy state, then launches a coroutine that
 * reads the stored phone from LoginCache, awaits the use-case call and routes the result to a
 * success, failure or IOException handler. Each handler sends the next state before its event.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.rendatix.driver.login.ui.verifyphone

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.login.analytics.LoginAnalyticsEvents
import com.rendatix.driver.login.data.LoginCache
import com.rendatix.driver.login.data.LoginUseCase
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.sendBlocking

class VerifyPhoneViewModel(
    private val useCase: LoginUseCase,
    private val cache: LoginCache,
    private val codeSize: Int,
    private val firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper
) : BaseViewModel() {

    /**
     * Conflated, so subscribers only see the latest state, and a new subscription starts from
     * NormalState with submission disabled.
     */
    private val stateChannel = ConflatedBroadcastChannel<VerifyPhoneState>(VerifyPhoneState.NormalState())
    private val eventChannel = ConflatedBroadcastChannel<Event<VerifyPhoneEvents>>()

    /**
     * Opened once at construction, so each property is one receive channel for the ViewModel's
     * life and every reader consumes from it.
     */
    val stateSubscription = stateChannel.openSubscription()
    val eventSubscription = eventChannel.openSubscription()

    /**
     * Submission is enabled only for an exact length match: with codeSize 6, "12345" and "1234567"
     * give false, while "123456" gives true.
     */
    fun onCodeTextChange(code: String) {
        stateChannel.sendBlocking(VerifyPhoneState.NormalState(
            code.length == codeSize
        ))
    }

    fun requestValidateCode(code: String) {
        // Sent before launching, so the loading state is published before the request starts.
        stateChannel.sendBlocking(VerifyPhoneState.LoadingState())

        launch {
            try {
                with(useCase) {
                    // Requires a phone already stored in the cache, and a failed response must
                    // carry non-null errors; only IOException is turned into an error event.
                    val response = validateCode(phoneNumber = cache.retrievePhone()!!, code = code).await()
                    if (response.isSuccessfully) {
                        onRequestValidateCodeSuccess()
                        // Returns early so the failure branch below runs only for unsuccessful
                        // responses.
                        return@launch
                    }

                    onRequestValidateCodeFailure(errors = response.errors!!)
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
                onRequestValidateCodeError(exception)
            }
        }
    }

    fun requestResendCode() {
        stateChannel.sendBlocking(VerifyPhoneState.ResendingCodeState())

        launch {
            try {
                with(useCase) {
                    val response = sendCode(phoneNumber = cache.retrievePhone()!!).await()
                    if (response.isSuccessfully) {
                        onRequestResendCodeSuccess()
                        return@launch
                    }

                    onRequestResendCodeFailure(errors = response.errors!!)
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
                onRequestResendCodeError(exception)
            }
        }
    }

    private fun onRequestValidateCodeSuccess() {
        AnalyticsFacade.trackEvent(LoginAnalyticsEvents.LOGIN_SUCCESS)
        // Validation handlers re-enable submission, while the resend handlers reset to
        // NormalState() with submission disabled.
        stateChannel.sendBlocking(VerifyPhoneState.NormalState(canSubmitCode=true))
        eventChannel.sendBlocking(Event(LoginSuccess()))
    }

    private fun onRequestValidateCodeFailure(errors: String) {
        stateChannel.sendBlocking(VerifyPhoneState.NormalState(canSubmitCode=true))
        eventChannel.sendBlocking(Event(LoginFailure(errors)))
    }

    private fun onRequestValidateCodeError(exception: IOException) {
        stateChannel.sendBlocking(VerifyPhoneState.NormalState(canSubmitCode=true))
        eventChannel.sendBlocking(Event(LoginError(exception)))
    }

    private fun onRequestResendCodeSuccess() {
        AnalyticsFacade.trackEvent(LoginAnalyticsEvents.LOGIN_RESEND_CODE)
        stateChannel.sendBlocking(VerifyPhoneState.NormalState())
        eventChannel.sendBlocking(Event(ResendCodeSuccess()))
    }

    private fun onRequestResendCodeFailure(errors: String) {
        stateChannel.sendBlocking(VerifyPhoneState.NormalState())
        eventChannel.sendBlocking(Event(ResendCodeFailure(errors)))
    }

    private fun onRequestResendCodeError(exception: IOException) {
        stateChannel.sendBlocking(VerifyPhoneState.NormalState())
        eventChannel.sendBlocking(Event(ResendCodeError(exception)))
    }

    /**
     * Closing the broadcast channels also closes the subscriptions exposed above.
     */
    override fun onCleared() {
        stateChannel.close()
        eventChannel.close()
        super.onCleared()
    }
}
