/*
 * Drives the phone-code step of pre-signup. The length of the typed token decides whether
 * submitting is allowed. validate creates the driver account from cached personal info and phone,
 * and resendCode asks for a new code. Screen state is published through stateData, and one-shot
 * outcomes go through eventData wrapped in Event. Every request runs on the main context under
 * parentJob, which onCleared cancels.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import apollo.CreateDriverMutation
import apollo.RequestPhoneVerificationMutation
import com.rendatix.driverapp.data.FireBaseRemoteConfigWrapper
import com.rendatix.driverapp.data.analytics.AnalyticsFacade
import com.rendatix.driverapp.data.analytics.AnalyticsStore
import com.rendatix.driverapp.data.analytics.AnalyticsUserProperties
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.usecase.register.SignUpUseCase
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driverapp.ui.screen.presignup.PreSignupAnalyticsEvents
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driver.base.util.RemoteConfigEnum
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch

class VerifyPhoneViewModel(
    private val signUpUseCase: SignUpUseCase,
    private val contextProvider: CoroutineContextProvider,
    private val errorAssetsParser: ErrorAssetsParser,
    private val remoteConfigWrapper: FireBaseRemoteConfigWrapper,
    var navigator: VerifyPhoneNavigator,
    private val preSignUpCache: PreSignUpCache,
    private val phoneTokenSize: Int,
    private val gcmId: String
) : ViewModel() {

    private val stateMutableLiveData: MutableLiveData<VerifyPhoneState> = MutableLiveData()
    private val eventMutableLiveData: MutableLiveData<Event<VerificationPhoneEvents>> = MutableLiveData()

    /**
     * Added to each launch context, so cancelling this one job stops every pending request.
     */
    private val parentJob: Job = Job()

    val stateData: LiveData<VerifyPhoneState> = stateMutableLiveData
    val eventData: LiveData<Event<VerificationPhoneEvents>> = eventMutableLiveData

    /**
     * Kept so that the handlers that run after a request can recompute submit readiness from the
     * current input.
     */
    private var lastTypedToken = ""

    init {
        // Starts in a plain state before anything has been typed.
        stateMutableLiveData.value = NormalState()
    }

    fun onTokenChange(token: String) {
        lastTypedToken = token
        // With phoneTokenSize 4, typing "123" publishes NormalState(false) and "1234" publishes
        // NormalState(true).
        stateMutableLiveData.value = NormalState(isValidTokenSize())
    }

    /**
     * Sends the code it is given, not lastTypedToken. The validating state is published before the
     * coroutine starts, so the UI locks at once.
     */
    fun validate(code: String) {
        stateMutableLiveData.value = ValidatingTokenState()
        launch(context = contextProvider.main + parentJob) {
            try {
                // Both values must have been cached by earlier pre-signup steps.
                val createDriverInput = preSignUpCache.retrievePersonalInfo()!!
                val phone = preSignUpCache.retrievePhone()!!
                val result = signUpUseCase.createDriver(createDriverInput, phone, code, gcmId).await()
                // An unsuccessful result carries field errors shown through ValidateCodeError; a
                // thrown GraphQLException is shown through ShowExceptionError instead.
                if (result.isSuccessfully) {
                    onValidateSuccess(result.driver()!!)
                } else {
                    onValidateFailure(result.errors())
                }
            } catch (error: GraphQLException) {
                error.printStackTrace()
                onValidateFailure(error)
            }
        }
    }

    fun resendCode() {
        stateMutableLiveData.value = ResendingCodeState()
        // Follows the same pattern as validate but only needs the cached phone.
        launch(context = contextProvider.main + parentJob) {
            try {
                val phone = preSignUpCache.retrievePhone()!!
                val result = signUpUseCase.sendCode(phone).await()
                if (result.isSuccessfully!!) {
                    onResendSuccess()
                } else {
                    onResendFailure(result.errors())
                }
            } catch (error: GraphQLException) {
                error.printStackTrace()
                onResendFailure(error)
            }
        }
    }

    /**
     * The length must match exactly, so a token that is too short or too long both give false.
     */
    private fun isValidTokenSize() = lastTypedToken.length == phoneTokenSize

    /**
     * Records analytics user properties and the account-creation event first. It then clears the
     * cache and navigates to the new or the old home depending on the remote-config flag.
     */
    private fun onValidateSuccess(driver: CreateDriverMutation.Driver) {
        //TODO: IMPROVE THIS CODE TO USE MAPPING
        val id = driver.pk().toString()
        val company = driver.city()!!.slug()
        val type = driver.transportType()!!
        val status = driver.operationalStatus()
        val name = driver.fullName()
        val email = driver.email()
        AnalyticsFacade.setProperties(AnalyticsUserProperties(id, company, type, status, name, email))
        AnalyticsFacade.trackEvent(PreSignupAnalyticsEvents.CREATE_ACCOUNT)

        // Marks pre-signup completion for later tracking.
        AnalyticsStore.setShouldTrackPreSignUpCompleted(true)

        stateMutableLiveData.value = NormalState(true)
        // The cache is cleared only on success, so a failed attempt can be retried with the same
        // cached data.
        preSignUpCache.clear()
        if (remoteConfigWrapper.isRemoteConfigEnabled(RemoteConfigEnum.IS_NEW_HOME_ENABLED)) {
            navigator.openHomeScreen()
        } else {
            navigator.openOldMainScreen()
        }
    }

    /**
     * The validate and resend failure handlers restore a normal state from the last typed token,
     * then emit an event. The state therefore reflects what is in the field now, not the code that
     * was sent.
     */
    private fun onValidateFailure(exception: GraphQLException) {
        stateMutableLiveData.value = NormalState(isValidTokenSize())
        eventMutableLiveData.value = Event(ShowExceptionError(exception, errorAssetsParser))
    }

    private fun onValidateFailure(errors: List<CreateDriverMutation.Error>) {
        stateMutableLiveData.value = NormalState(isValidTokenSize())
        eventMutableLiveData.value = Event(ValidateCodeError(errors))
    }

    private fun onResendSuccess() {
        stateMutableLiveData.value = NormalState(isValidTokenSize())
        // Success also emits an event so that the screen can confirm the new code was sent.
        eventMutableLiveData.value = Event(ResendCodeSuccess())
    }

    private fun onResendFailure(exception: GraphQLException) {
        stateMutableLiveData.value = NormalState(isValidTokenSize())
        eventMutableLiveData.value = Event(ShowExceptionError(exception, errorAssetsParser))
    }

    private fun onResendFailure(errors: List<RequestPhoneVerificationMutation.Error>) {
        stateMutableLiveData.value = NormalState(isValidTokenSize())
        eventMutableLiveData.value = Event(ResendCodeError(errors))
    }

    override fun onCleared() {
        // Cancelling the parent job stops coroutines that would otherwise post to LiveData after
        // the ViewModel is cleared.
        parentJob.cancel()
        super.onCleared()
    }
}
