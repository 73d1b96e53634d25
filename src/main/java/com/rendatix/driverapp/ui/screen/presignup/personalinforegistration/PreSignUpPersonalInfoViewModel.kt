/*
 * Drives the pre-signup personal info form. requestScreenData loads the operating cities and
 * transport types and publishes them through basicData; if the cache already holds personal info,
 * it also emits a restore event. validateFields checks name, CPF and email locally and then on the
 * server, turns the chosen list positions into a city slug and vehicle id, saves them to the cache
 * and navigates on. Form progress goes out on sendInfoData and one-off events on eventData; every
 * coroutine runs on the main context under one shared job that onCleared cancels.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery

import com.rendatix.driverapp.data.analytics.AnalyticsFacade
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.usecase.register.CheckFieldResponse
import com.rendatix.driverapp.data.usecase.register.SignUpUseCase
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driverapp.ui.screen.presignup.PreSignupAnalyticsEvents
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.util.removeSpecialChars

import javax.inject.Inject

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch

class PreSignUpPersonalInfoViewModel @Inject constructor(
    private val signUpUseCase: SignUpUseCase,
    private val errorAssetsParser: ErrorAssetsParser,
    private val validator: Validator,
    private val contextProvider: CoroutineContextProvider,
    var navigator: PreSignUpPersonalInfoNavigator,
    private val preSignUpCache: PreSignUpCache
) : ViewModel() {

    /**
     * Parent of every coroutine launched here, so cancelling it stops pending requests from
     * writing to LiveData after the ViewModel is cleared.
     */
    private val job = Job()

    private val sendInfoLiveData = MutableLiveData<SendInfoState>()
    val sendInfoData: LiveData<SendInfoState> = sendInfoLiveData

    private val basicDataLiveData = MutableLiveData<BasicInfoDataState>()
    val basicData: LiveData<BasicInfoDataState> = basicDataLiveData

    private val eventLiveData = MutableLiveData<Event<PersonalInfoEvents>>()
    val eventData: LiveData<Event<PersonalInfoEvents>> = eventLiveData

    private lateinit var cities: List<AllOperatingCitiesQuery.City>
    private lateinit var vehicles: List<AvailableTransportTypesQuery.AvailableTransportType>

    /**
     * Gives observers an idle form and a loading list state before requestScreenData has run.
     */
    init {
        sendInfoLiveData.value =
            NormalState()
        basicDataLiveData.value = LoadingInfoDataState()
    }

    fun validateFields(
        name: String,
        cityPosition: Int,
        email: String,
        cpf: String,
        vehiclePosition: Int
    ) {
        // Runs on the main context because each step sets LiveData.value, which has to happen on
        // the main thread.
        launch(contextProvider.main + job) {
            // The CPF with special characters removed is what gets checked locally, sent to the
            // server and finally cached, never the raw input.
            val cpfWithoutSpecialChars = cpf.removeSpecialChars()

            // The server is asked only when all three local checks pass; otherwise
            // checkFieldsLocally has already published WrongLocallyState.
            if (checkFieldsLocally(name, cpfWithoutSpecialChars, email))
                checkFieldsOnApi(cpfWithoutSpecialChars, email, name, cityPosition, vehiclePosition)
        }
    }

    private fun checkFieldsLocally(name: String, cpf: String, email: String): Boolean {
        // All three checks run even when an earlier one fails, so the state can flag every bad
        // field at once.
        val validName = validator.isValidCompleteName(name)
        val validCpf = validator.isValidCpf(cpf)
        val validEmail = validator.isValidEmail(email)
        return if (validName && validCpf && validEmail) {
            true
        } else {
            onValidateWrong(validName, validCpf, validEmail)
            false
        }
    }

    private suspend fun checkFieldsOnApi(
        cpf: String,
        email: String,
        name: String,
        cityPosition: Int,
        vehiclePosition: Int
    ) {
        // Set before the network wait; the rejection, success, missing-list and GraphQL error
        // paths below each replace it.
        sendInfoLiveData.value = LoadingState()

        try {
            // await suspends the coroutine without blocking the main thread.
            val apiResponse =
                signUpUseCase.checkFields(name, cpf, email).await()
            if (apiResponse.isNameValid && apiResponse.isCPFValid && apiResponse.isEmailValid) {
                // cities and vehicles are assigned only once requestScreenData has loaded both
                // lists; until then the form goes back to normal, and a position outside either
                // list throws IndexOutOfBoundsException, which the GraphQLException catch does
                // not handle.
                if (!::cities.isInitialized || !::vehicles.isInitialized) {
                    sendInfoLiveData.value = NormalState()
                    return
                }
                val city = cities[cityPosition]
                val vehicle = vehicles[vehiclePosition]
                onValidateSuccess(
                    name, city, email, cpf, vehicle
                )
            } else {
                onValidateWrong(apiResponse)
            }
        } catch (e: GraphQLException) {
            e.printStackTrace()
            onValidateError(e)
        }
    }

    /**
     * The flags are inverted, so WrongLocallyState gets true for each field that failed; a valid
     * name with a bad CPF and a valid email gives (false, true, false).
     */
    private fun onValidateWrong(isNameValid: Boolean, isCpfValid: Boolean, isEmailValid: Boolean) {
        val nameValid = !isNameValid
        val cpfValid = !isCpfValid
        val emailValid = !isEmailValid
        sendInfoLiveData.value =
            WrongLocallyState(nameValid, cpfValid, emailValid)
    }

    private fun onValidateSuccess(
        name: String,
        city: AllOperatingCitiesQuery.City,
        email: String,
        cpf: String,
        vehicle: AvailableTransportTypesQuery.AvailableTransportType
    ) {
        // Only the city slug and vehicle id are cached, not the query objects themselves.
        val citySlug = city.slug()
        val vehicleId = vehicle.id()
        preSignUpCache.savePersonalInfo(
            PersonalInfo(name, citySlug, email, cpf, vehicleId)
        )

        // The form is put back to idle before analytics and navigation.
        sendInfoLiveData.value =
           NormalState()
        AnalyticsFacade.trackEvent(PreSignupAnalyticsEvents.PRE_SIGNUP_PERSONAL_INFO_SUBMIT)
        navigator.goToNextScreen()
    }

    /**
     * The whole server response goes into WrongState, leaving the observer to read which fields
     * were rejected.
     */
    private fun onValidateWrong(apiResponse: CheckFieldResponse) {
        sendInfoLiveData.value = WrongState(apiResponse)
    }

    private fun onValidateError(exception: GraphQLException) {
        sendInfoLiveData.value = NormalState()
        // The error goes out as an event, while sendInfoData just returns to NormalState.
        eventLiveData.value =
            Event(PersonalInfoEvents.ShowValidateError(exception, errorAssetsParser))
    }

    fun requestScreenData() {
        // Reset on every call, so a retry after ErrorInfoDataState shows loading again.
        basicDataLiveData.value = LoadingInfoDataState()

        launch(contextProvider.main + job) {
            try {
                // Both requests are obtained before either is awaited.
                val cityRequest = signUpUseCase.requestAllOperatingCities()
                val transportRequest = signUpUseCase.requestAvailableTransportType()

                // cities is assigned before vehicles is awaited, so a failed vehicle request
                // leaves cities set and vehicles unset, a case the isInitialized check in
                // checkFieldsOnApi covers.
                cities = cityRequest.await()
                vehicles = transportRequest.await()
                basicDataLiveData.value = CompletedInfoDataState(cities, vehicles)
                // Sent only after CompletedInfoDataState, and it carries the loaded lists along
                // with the saved info.
                if (preSignUpCache.containsPersonalInfo()) {
                    eventLiveData.value =
                        Event(PersonalInfoEvents.RestoreFromCache(
                            preSignUpCache.retrievePersonalInfo()!!, cities, vehicles))
                }
            } catch (e: GraphQLException) {
                basicDataLiveData.value =
                    ErrorInfoDataState(e, errorAssetsParser)
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine still running under job.
        job.cancel()
    }
}
