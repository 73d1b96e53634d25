/*
 * Runs the phone-registration screen, publishing screen state and one-shot events through
 * LiveData, starting from NormalState. Typing only re-checks the stripped number locally and
 * toggles whether submitting is allowed. requestSendCode shows loading, then in a coroutine asks
 * the sign-up use case to check the number and, only if that passes, to send a verification code.
 * Success caches the number, tells the navigator to move on and re-enables submitting; a server
 * rejection becomes an invalid-phone or invalid-verification state. checkPhoneFromCache emits a
 * restore event when a number was saved earlier.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import apollo.RequestPhoneVerificationMutation

import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.removeSpecialChars
import com.rendatix.driver.presignup.data.usecase.CheckFieldResponse
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RegisterPhoneViewModel(private val signUpUseCase: SignUpUseCase,
                             private val validator: Validator,
                             var navigator: RegisterPhoneNavigator,
                             private val cache: PreSignUpCache) : BaseViewModel() {
    private val stateLiveData = MutableLiveData<RegisterPhoneState>()
    private val eventLiveData = MutableLiveData<Event<RegisterPhoneEvents>>()
    val stateData: LiveData<RegisterPhoneState>
        get() = stateLiveData
    val eventData: LiveData<Event<RegisterPhoneEvents>>
        get() = eventLiveData

    init {
        stateLiveData.value = NormalState()
    }

    fun checkPhoneFromCache() {
        if (cache.containsPhone()) {
            // containsPhone guards the call, so the !! relies on retrievePhone returning a value
            // whenever containsPhone is true.
            eventLiveData.value = Event(RegisterPhoneEvents.RestoreFromCache(cache.retrievePhone()!!))
        }
    }

    fun onPhoneTextChange(phoneNumber: String) {
        val isValid = validator.isValidPhone(phoneNumber.removeSpecialChars())
        stateLiveData.value = NormalState(isValid)
    }

    fun requestSendCode(phoneNumber: String) {
        // Set before launching, so the loading state shows at once even while the network check is
        // pending.
        stateLiveData.value = LoadingState()
        launch {
            try {
                val phone: String = phoneNumber.removeSpecialChars()

                val canContinueCreating: Boolean = validatePhone(phone)
                if (canContinueCreating) {
                    sendCode(phone)
                }
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                // GraphQL failures re-enable submit for a retry and also raise an event carrying
                // the exception.
                stateLiveData.value = NormalState(true)
                eventLiveData.value = Event(RegisterPhoneEvents.ShowValidateError(exception))
            } catch (exception: CancellationException) {
                // Rethrown so the catch-all below cannot swallow cancellation and reset the state
                // of a cancelled request.
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                stateLiveData.value = NormalState(true)
            }
        }
    }

    private suspend fun validatePhone(phoneNumber: String): Boolean {
        val checkResponse: CheckFieldResponse = signUpUseCase.checkFields(mobileNumber = phoneNumber).await()
        // Returning false here means sendCode never runs for a number the server rejected.
        if (!checkResponse.isPhoneValid()) {
            stateLiveData.value = InvalidPhoneState(checkResponse)
            return false
        }

        return true
    }

    /**
     * A null isSuccessfully() is treated as a failure.
     */
    private suspend fun sendCode(phoneNumber: String) {
        val response = signUpUseCase.sendCode(phoneNumber).await()
        if (response.isSuccessfully() == true) {
            onSendCodeSuccess(phoneNumber)
        } else {
            onSendCodeFailure(response.errors())
        }
    }

    private fun onSendCodeSuccess(phoneNumber: String) {
        cache.savePhone(phoneNumber)
        navigator.goToNextScreen()
        stateLiveData.value = NormalState(true)
    }

    private fun onSendCodeFailure(errors: List<RequestPhoneVerificationMutation.Error>?) {
        stateLiveData.value = InvalidPhoneVerificationState(errors)
    }
}
