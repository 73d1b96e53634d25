/*
 * Drives a phone-registration screen. Typing re-checks validity locally, and a send request first
 * validates the number remotely, then asks for a verification code. On success the number is
 * cached and the navigator moves on. Screen state goes out through a LiveData stream, while
 * one-shot actions such as cache restore or error display are wrapped in Event. Every coroutine
 * runs on the main context under one Job, which onCleared cancels.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import apollo.RequestPhoneVerificationMutation

import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.usecase.register.SignUpUseCase
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driver.base.util.removeSpecialChars
import com.rendatix.driver.base.Validator

import kotlinx.coroutines.experimental.CancellationException
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch

class RegisterPhoneViewModel(
    private val signUpUseCase: SignUpUseCase,
    private val contextProvider: CoroutineContextProvider,
    private val errorAssetsParser: ErrorAssetsParser,
    private val validator: Validator,
    var navigator: RegisterPhoneNavigator,
    private val cache: PreSignUpCache
) : ViewModel() {

    private val stateLiveData = MutableLiveData<RegisterPhoneState>()
    private val eventLiveData = MutableLiveData<Event<RegisterPhoneEvents>>()
    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared stops pending
     * requests from writing state.
     */
    private val job = Job()

    val stateData: LiveData<RegisterPhoneState> = stateLiveData
    val eventData: LiveData<Event<RegisterPhoneEvents>> = eventLiveData

    init {
        // Observers receive a state as soon as they subscribe.
        stateLiveData.value = NormalState()
    }

    fun checkPhoneFromCache() {
        if (cache.containsPhone()) {
            // The non-null assertion relies on the containsPhone check just above.
            val phone = cache.retrievePhone()!!
            eventLiveData.value = Event(RegisterPhoneEvents.RestoreFromCache(phone))
        }
    }

    fun onPhoneTextChange(phoneNumber: String) {
        // The number is checked with special characters removed, the same form requestSendCode
        // sends.
        val isPhoneValid = validator.isValidPhone(phoneNumber.removeSpecialChars())
        stateLiveData.value = NormalState(isPhoneValid)
    }

    fun requestSendCode(phoneNumber: String) {
        // Every path except cancellation later replaces this loading state: invalid,
        // verification-failed, or NormalState(true).
        stateLiveData.value = LoadingState()
        launch (contextProvider.main + job) {
            try {
                val parsedPhone = phoneNumber.removeSpecialChars()

                // When remote validation fails, InvalidPhoneState has already been set, so no code
                // is sent.
                if (!validatePhone(parsedPhone)) return@launch

                sendCode (parsedPhone)

            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                stateLiveData.value = NormalState(true)
                eventLiveData.value = Event(RegisterPhoneEvents.ShowValidateError(exception, errorAssetsParser))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                stateLiveData.value = NormalState(true)
            }
        }
    }

    private suspend fun validatePhone(phoneNumber: String): Boolean {
        val checkFields = signUpUseCase.checkFields(phone = phoneNumber).await()

        if (!checkFields.isPhoneValid) {
            stateLiveData.value = InvalidPhoneState(checkFields)
            return false
        }

        return true
    }

    private suspend fun sendCode(phoneNumber: String) {
        val response = signUpUseCase.sendCode(phoneNumber).await()

        // A response without a success flag counts as a failure.
        val isSuccessful = response.isSuccessfully == true
        if (isSuccessful) {
            onSendCodeSuccess(phoneNumber)
        } else {
            onSendCodeFailure(response.errors())
        }
    }

    private fun onSendCodeSuccess(phoneNumber: String) {
        // Cached so that checkPhoneFromCache can restore it on a later visit.
        cache.savePhone(phoneNumber)
        navigator.goToNextScreen()
        stateLiveData.value = NormalState(true)
    }

    private fun onSendCodeFailure(errors: List<RequestPhoneVerificationMutation.Error>) {
        stateLiveData.value = InvalidPhoneVerificationState(errors)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still in flight.
        job.cancel()
    }
}
