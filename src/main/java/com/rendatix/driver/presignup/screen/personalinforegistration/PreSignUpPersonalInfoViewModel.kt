/*
 * Drives the pre-sign-up personal data form. requestScreenData loads operating cities and
 * transport types into shared lists. validateFields checks name, CPF and email on the device, then
 * through the sign-up use case, and picks the chosen city and vehicle from those lists by
 * position, so loading must finish first. Results reach the screen as form state, list state and
 * one-shot events.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery

import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.removeSpecialChars
import com.rendatix.driver.presignup.data.usecase.CheckFieldResponse
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsEvents
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache

import javax.inject.Inject

import kotlinx.coroutines.launch

class PreSignUpPersonalInfoViewModel @Inject constructor(
    private val signUpUseCase: SignUpUseCase,
    private val validator: Validator,
    var navigator: PreSignUpPersonalInfoNavigator,
    private val preSignUpCache: PreSignUpCache
) : BaseViewModel() {

    /**
     * These are set only by a successful requestScreenData, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cities: List<AllOperatingCitiesQuery.City>
    private lateinit var vehicles: List<AvailableTransportTypesQuery.AvailableTransportType>

    private val sendInfoLiveData = MutableLiveData<SendInfoState>()
    private val basicDataLiveData = MutableLiveData<BasicInfoDataState>()
    private val eventLiveData = MutableLiveData<Event<PersonalInfoEvents>>()

    val sendInfoData: LiveData<SendInfoState> = sendInfoLiveData
    val basicData: LiveData<BasicInfoDataState> = basicDataLiveData
    val eventData: LiveData<Event<PersonalInfoEvents>> = eventLiveData

    /**
     * Gives observers an idle form and loading lists before any request runs.
     */
    init {
        sendInfoLiveData.value = NormalState()
        basicDataLiveData.value = LoadingInfoDataState()
    }

    /**
     * The CPF is stripped once, and that value is used for both checks and the cache. The API is
     * called only if every local check passes.
     */
    fun validateFields(name: String, cityPosition: Int, email: String, cpf: String, vehiclePosition: Int) {
        launch {
            val cpfWithoutSpecialChars = cpf.removeSpecialChars()
            if (checkFieldsLocally(name, cpfWithoutSpecialChars, email)) {
                checkFieldsOnApi(cpfWithoutSpecialChars, email, name, cityPosition, vehiclePosition)
            }
        }
    }

    /**
     * All three validators run before deciding, so every bad field is flagged at once; for
     * example, a valid name, bad CPF and valid email yield only hasCPFError.
     */
    private fun checkFieldsLocally(name: String, cpf: String, email: String): Boolean {
        val isValidName = validator.isValidCompleteName(name)
        val isValidCpf = validator.isValidCpf(cpf)
        val isValidEmail = validator.isValidEmail(email)

        if (isValidName && isValidCpf && isValidEmail) {
            return true
        }
        onValidateWrong(isValidName, isValidCpf, isValidEmail)
        return false
    }

    private suspend fun checkFieldsOnApi(
        cpfWithoutSpecialChars: String,
        email: String,
        name: String,
        cityPosition: Int,
        vehiclePosition: Int
    ) {
        sendInfoLiveData.value = LoadingState()

        try {
            val checkFieldsResponse = signUpUseCase.checkFields(
                name = name,
                cpf = cpfWithoutSpecialChars,
                email = email
            ).await()

            if (checkFieldsResponse.isNameValid() && checkFieldsResponse.isCPFValid() && checkFieldsResponse.isEmailValid()) {
                // Both positions must be valid indexes into the loaded lists; out-of-range values
                // throw, and only GraphQLException is caught below.
                val city = cities[cityPosition]
                val vehicle = vehicles[vehiclePosition]
                onValidateSuccess(name, city, email, cpfWithoutSpecialChars, vehicle)
            } else {
                // Any failed server verdict yields a WrongState carrying the whole response.
                onValidateWrong(checkFieldsResponse)
            }
        } catch (exception: GraphQLException) {
            exception.printStackTrace()
            onValidateError(exception)
        }

    }

    private fun onValidateWrong(
        isValidName: Boolean,
        isValidCpf: Boolean,
        isValidEmail: Boolean
    ) {
        sendInfoLiveData.value = WrongLocallyState(
            hasNameError = !isValidName,
            hasCPFError = !isValidCpf,
            hasEmailError = !isValidEmail
        )
    }

    private fun onValidateSuccess(
        name: String,
        city: AllOperatingCitiesQuery.City,
        email: String,
        cpf: String,
        vehicle: AvailableTransportTypesQuery.AvailableTransportType
    ) {
        // Only the city slug and vehicle id are cached, which is why the restore event also
        // carries the full lists.
        val cacheCity = city.slug()
        val cacheVehicle = vehicle.id()
        preSignUpCache.savePersonalInfo(
            PersonalInfo(
                name,
                cacheCity,
                email,
                cpf,
                cacheVehicle
            )
        )
        sendInfoLiveData.value = NormalState()
        AnalyticsFacade.trackEvent(PreSignupAnalyticsEvents.PRE_SIGNUP_PERSONAL_INFO_SUBMIT)
        navigator.goToNextScreen()
    }

    private fun onValidateWrong(checkFields: CheckFieldResponse) {
        sendInfoLiveData.value = WrongState(checkFields)
    }

    /**
     * The form leaves loading, and the failure goes out as a wrapped Event, so observers can treat
     * it as one-shot.
     */
    private fun onValidateError(exception: GraphQLException) {
        sendInfoLiveData.value = NormalState()
        eventLiveData.value = Event(PersonalInfoEvents.ShowValidateError(exception))
    }

    /**
     * Both requests are started before either is awaited, so the second need not wait for the
     * first; a GraphQLException from either sets ErrorInfoDataState.
     */
    fun requestScreenData() {
        basicDataLiveData.value = LoadingInfoDataState()
        launch {
            try {
                val requestCities = signUpUseCase.requestAllOperatingCities()
                val requestVehicles = signUpUseCase.requestAvailableTransportType()
                cities = requestCities.await()
                vehicles = requestVehicles.await()
                basicDataLiveData.value = CompletedInfoDataState(cities, vehicles)

                // Cache restore runs only after the lists are stored; the !! relies on
                // containsPersonalInfo having just returned true.
                if (preSignUpCache.containsPersonalInfo()) {
                    eventLiveData.value = Event(
                        PersonalInfoEvents.RestoreFromCache(
                            preSignUpCache.retrievePersonalInfo()!!,
                            cities,
                            vehicles
                        )
                    )
                }
            } catch (exception: GraphQLException) {
                basicDataLiveData.value = ErrorInfoDataState(exception)
                exception.printStackTrace()
            }
        }

    }
}
