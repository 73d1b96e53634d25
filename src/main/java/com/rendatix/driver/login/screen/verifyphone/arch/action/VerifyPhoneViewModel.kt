/*
 * Drives a phone-verification screen by publishing screen state and one-off events on two
 * conflated broadcast channels. Both subscriptions are opened at construction, so the screen reads
 * only the latest value of each. Code edits and both requests post a state first. The requests
 * then run a use-case call in a coroutine on the main dispatcher, tied to a shared job. Each
 * outcome handler resets the state to NormalState and then emits a matching event, tracking
 * analytics only on success.
 */
package com.rendatix.driver.login.screen.verifyphone.arch.action

import android.arch.lifecycle.ViewModel
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.login.data.usecase.LoginUseCase
import com.rendatix.driver.login.screen.analytics.LoginAnalyticsEvents
import com.rendatix.driver.login.screen.arch.LoginCache
import java.io.IOException
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.experimental.channels.ReceiveChannel
import kotlinx.coroutines.experimental.channels.sendBlocking

class VerifyPhoneViewModel(private val useCase: LoginUseCase, private val cache: LoginCache, private val codeSize:Int) : ViewModel() {
	/**
	 * Starts as NormalState(false), so a subscriber sees that state before any input arrives.
	 */
	private val stateChannel = ConflatedBroadcastChannel<VerifyPhoneState>(VerifyPhoneState.NormalState(false))
	private val eventChannel = ConflatedBroadcastChannel<Event<VerifyPhoneEvents>>()
	private val job = Job()
	internal val stateSubscription: ReceiveChannel<VerifyPhoneState> = stateChannel.openSubscription()
	internal val eventSubscription: ReceiveChannel<Event<VerifyPhoneEvents>> = eventChannel.openSubscription()

	/**
	 * The flag is true only when the code length equals codeSize: with codeSize 6, "12345" gives
	 * false and "123456" gives true.
	 */
	fun onCodeTextChange(code: String) = stateChannel.sendBlocking(VerifyPhoneState.NormalState(code.length == codeSize))

	fun requestValidateCode(code: String) {
		stateChannel.sendBlocking(VerifyPhoneState.LoadingState())
		launch(CoroutineContextObject.coroutineProvider.main + job) {
			try {
				// Needs the phone already stored in the cache. The catch below handles only
				// IOException.
				val phone = cache.retrievePhone()!!
				val response = useCase.validateCode(phone, code).await()
				if (response.isSuccessfully) {
					onRequestValidateCodeSuccess()
				} else{
					onRequestValidateCodeFailure(response.errors!!)
				}
			} catch (ex: IOException) {
				ex.printStackTrace()
				onRequestValidateCodeError(ex)
			}
		}
	}

	fun requestResendCode() {
		stateChannel.sendBlocking(VerifyPhoneState.ResendingCodeState())
		launch(CoroutineContextObject.coroutineProvider.main + job) {
			try {
				val phone = cache.retrievePhone()!!
				val response = useCase.sendCode(phone).await()
				if (response.isSuccessfully) {
					onRequestResendCodeSuccess()
				} else{
					onRequestResendCodeFailure(response.errors!!)
				}
			} catch (ex: IOException) {
				ex.printStackTrace()
				onRequestResendCodeError(ex)
			}
		}
	}

	private fun onRequestValidateCodeSuccess() {
		AnalyticsFacade.trackEvent(LoginAnalyticsEvents.LOGIN_SUCCESS)
		// Each validation outcome restores NormalState(true), while each resend outcome restores
		// NormalState(false).
		stateChannel.sendBlocking(VerifyPhoneState.NormalState(true))
		eventChannel.sendBlocking(Event(LoginSuccess()))
	}

	private fun onRequestValidateCodeFailure(errors: String) {
		stateChannel.sendBlocking(VerifyPhoneState.NormalState(true))
		eventChannel.sendBlocking(Event(LoginFailure(errors)))
	}

	private fun onRequestValidateCodeError(exception: IOException) {
		stateChannel.sendBlocking(VerifyPhoneState.NormalState(true))
		eventChannel.sendBlocking(Event(LoginError(exception)))
	}

	private fun onRequestResendCodeSuccess() {
		AnalyticsFacade.trackEvent(LoginAnalyticsEvents.LOGIN_RESEND_CODE)
		stateChannel.sendBlocking(VerifyPhoneState.NormalState(false))
		eventChannel.sendBlocking(Event(ResendCodeSuccess()))
	}

	private fun onRequestResendCodeFailure(errors: String) {
		stateChannel.sendBlocking(VerifyPhoneState.NormalState(false))
		eventChannel.sendBlocking(Event(ResendCodeFailure(errors)))
	}

	private fun onRequestResendCodeError(exception: IOException) {
		stateChannel.sendBlocking(VerifyPhoneState.NormalState(false))
		eventChannel.sendBlocking(Event(ResendCodeError(exception)))
	}

	override fun onCleared() {
		super.onCleared()
		stateChannel.close()
		eventChannel.close()
		// Cancelling the job cancels coroutines launched with it, so a pending await is
		// interrupted once the model is cleared.
		job.cancel()
	}
}
