/*
 * Runs the phone-code step of pre-signup: it follows the typed code, submits a code with the
 * cached personal info and phone to create a driver, or asks for a new code. Screen state flows
 * through stateData, and one-shot outcomes flow through eventData wrapped in Event. lastTypedToken
 * is shared, so every path that ends a request restores NormalState with the current token-size
 * validity. A successful creation sets analytics properties and events, sets a store flag, clears
 * the cache and then calls the navigator.
 */
package com.rendatix.driver.presignup.screen.phoneverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import apollo.CreateDriverMutation
import apollo.RequestPhoneVerificationMutation

import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsStore
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.orFalse
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsEvents
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class VerifyPhoneViewModel(
    private val signUpUseCase: SignUpUseCase,
    var navigator: VerifyPhoneNavigator,
    private val preSignUpCache: PreSignUpCache,
    private val phoneTokenSize: Int,
    private val remoteConfig: FireBaseRemoteConfigWrapper
) : BaseViewModel() {

    /**
     * Set to NormalState in init, so observers get a value as soon as they subscribe.
     */
    private val stateLiveData: MutableLiveData<VerifyPhoneState> = MutableLiveData()
    val stateData: LiveData<VerifyPhoneState> = stateLiveData

    private val eventLiveData: MutableLiveData<Event<VerificationPhoneEvents>> = MutableLiveData()
    val eventData: LiveData<Event<VerificationPhoneEvents>> = eventLiveData

    /**
     * Starts empty, so NormalState validity is false until onTokenChange supplies text of the
     * expected length.
     */
    private var lastTypedToken: String = ""

    init {
        stateLiveData.value = NormalState()
    }

    /**
     * With phoneTokenSize 4, typing "123" emits NormalState(false) and "1234" emits
     * NormalState(true).
     */
    fun onTokenChange(token: String) {
        lastTypedToken = token
        stateLiveData.value = NormalState(isValidTokenSize())
    }

    /**
     * Submits the code passed in, not lastTypedToken; ValidatingTokenState is emitted before the
     * coroutine starts, so the UI sees it at once.
     */
    fun validate(code: String) {
        stateLiveData.value = ValidatingTokenState()
        launch {
            try {
                val personalInfo = preSignUpCache.retrievePersonalInfo()!!
                val phoneNumber = preSignUpCache.retrievePhone()!!
                val driver = signUpUseCase.createDriver(personalInfo, phoneNumber, code).await()

                // A false success flag routes the mutation's error list to the overload that emits
                // ValidateCodeError.
                if (driver.isSuccessfully()) {
                    onValidateSuccess(driver.driver()!!)
                } else {
                    onValidateFailure(driver.errors())
                }
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                onValidateFailure(exception)
            }
        }
    }

    /**
     * Same flow as validate, but it reads only the cached phone and emits ResendingCodeState while
     * the request runs.
     */
    fun resendCode() {
        stateLiveData.value = ResendingCodeState()
        launch {
            try {
                val phone = preSignUpCache.retrievePhone()!!
                val sendCode = signUpUseCase.sendCode(phone).await()
                // A null success flag is treated as a failure.
                val success = sendCode.isSuccessfully() == true
                if (success) {
                    onResendSuccess()
                } else {
                    onResendFailure(sendCode.errors())
                }
            } catch (exception: GraphQLException) {
                exception.printStackTrace()
                onResendFailure(exception)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                exception.printStackTrace()
                stateLiveData.value = NormalState(isValidTokenSize())
            }
        }
    }

    private fun isValidTokenSize(): Boolean {
        // Requires an exact length match; a longer or shorter token is invalid.
        return lastTypedToken.length == phoneTokenSize
    }

    /**
     * Reads every analytics value from the created driver before the cache is cleared; a null
     * isPrime counts as false and gives "START".
     */
    private fun onValidateSuccess(driver: CreateDriverMutation.Driver) {
        AnalyticsFacade.setProperties(
            AnalyticsUserProperties(
                id = driver.pk().toString(),
                actingCity = driver.city()?.slug(),
                transportType = driver.transportType()!!,
                operationStatus = driver.operationalStatus(),
                name = driver.fullName(),
                email = driver.email(),
                productVersion = if (driver.isPrime().orFalse()) "PRIME" else "START"
            )
        )
        AnalyticsFacade.trackEvent(
            event = PreSignupAnalyticsEvents.CREATE_ACCOUNT,
            params = {
                putString("transport_type_id", driver.transportType()!!)
            }
        )
        // Matches the transport type string against the constants at the end of the file; any
        // other value fires only the generic CREATE_ACCOUNT event.
        when (driver.transportType()) {
            TRANSPORT_TYPE_MOTO -> {
                AnalyticsFacade.trackEvent(event = PreSignupAnalyticsEvents.CREATE_ACCOUNT_MOTO)
            }
            TRANSPORT_TYPE_CAR -> {
                AnalyticsFacade.trackEvent(event = PreSignupAnalyticsEvents.CREATE_ACCOUNT_CAR)
            }
            TRANSPORT_TYPE_VAN -> {
                AnalyticsFacade.trackEvent(event = PreSignupAnalyticsEvents.CREATE_ACCOUNT_VAN)
            }
        }

        // Set before navigating, so the flag is already true when the next screen runs.
        AnalyticsStore.shouldTrackPreSignUpCompleted = true
        stateLiveData.value = NormalState(true)

        // Clearing comes after all driver data has been used, and navigation is the last step.
        preSignUpCache.clear()
        navigator.openDriverGetDriver()
    }

    /**
     * Both validate-failure overloads restore the normal state before emitting, so the screen is
     * usable again when the event is handled.
     */
    private fun onValidateFailure(exception: GraphQLException) {
        stateLiveData.value = NormalState(isValidTokenSize())
        eventLiveData.value = Event(ShowExceptionError(exception))
    }

    private fun onValidateFailure(error: List<CreateDriverMutation.Error>) {
        stateLiveData.value = NormalState(isValidTokenSize())
        eventLiveData.value = Event(ValidateCodeError(error))
    }

    private fun onResendSuccess() {
        stateLiveData.value = NormalState(isValidTokenSize())
        eventLiveData.value = Event(ResendCodeSuccess())
    }

    /**
     * Mirrors the validate overloads; only the error event type differs by source.
     */
    private fun onResendFailure(exception: GraphQLException) {
        stateLiveData.value = NormalState(isValidTokenSize())
        eventLiveData.value = Event(ShowExceptionError(exception))
    }

    private fun onResendFailure(errors: List<RequestPhoneVerificationMutation.Error>) {
        stateLiveData.value = NormalState(isValidTokenSize())
        eventLiveData.value = Event(ResendCodeError(errors))
    }
}

/**
 * Compared against driver.transportType(), which is a string, so these are strings too.
 */
private const val TRANSPORT_TYPE_MOTO = "1"

private const val TRANSPORT_TYPE_VAN = "3"

private const val TRANSPORT_TYPE_CAR = "4"
