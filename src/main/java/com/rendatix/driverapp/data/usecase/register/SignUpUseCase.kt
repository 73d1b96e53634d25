/*
 * Runs each signup request to SignUpService on the IO coroutine context and returns a Deferred
 * holding the unwrapped GraphQL result. A null response field hit by !! makes the block throw, and
 * callers see that exception when they await the Deferred. createDriver also writes the new driver
 * into DriverStore as auth parameters, so code that reads those parameters should run after that
 * Deferred completes.
 */
package com.rendatix.driverapp.data.usecase.register

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery
import apollo.CreateDriverMutation
import apollo.RequestPhoneVerificationMutation
import apollo.ValidateSignupFieldsQuery

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.model.CreateDriver
import com.rendatix.driverapp.data.network.SignUpService
import com.rendatix.driverapp.data.store.DriverStore
import com.rendatix.driverapp.ui.screen.presignup.personalinforegistration.PersonalInfo
import com.rendatix.driver.base.thread.CoroutineContextProvider

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async

@DebugOpenClass
@Singleton
class SignUpUseCase @Inject constructor(
        private val signUpService: SignUpService,
        private val contextProvider: CoroutineContextProvider,
        private val driverStore: DriverStore) {

    @Throws(GraphQLException::class)
    suspend fun sendCode(phoneNumber: String) = async(contextProvider.io) {
        val data = signUpService.sendCode(phoneNumber)
        // Non-null assertion: a response without the verification field fails the Deferred with a
        // NullPointerException.
        data.driverPhoneVerificationMutation()!!
    }

    @Throws(GraphQLException::class)
    suspend fun checkFields(name: String = "", cpf: String = "", email: String = "", mobileNumber: String = "") = async(contextProvider.io) {
        val data = signUpService.checkFields(name, cpf, email, mobileNumber)
        CheckFieldResponse(data)
    }

    @Throws(GraphQLException::class)
    suspend fun requestAvailableTransportType() = async(contextProvider.io) {
        signUpService.requestAvailableTransportType().availableTransportTypes()!!
    }

    @Throws(GraphQLException::class)
    suspend fun requestAllOperatingCities() = async(contextProvider.io) {
        // Wrapping the single response in a list lets flatMap turn its edges into one flat list of
        // cities; a null allCities, edges or city fails the whole call.
        listOf(signUpService.requestAllOperatingCities())
                .flatMap { it.allCities()!!.edges()!! }
                .map { it.city()!! }
    }

    @Throws(GraphQLException::class)
    suspend fun createDriver(personalInfo: PersonalInfo, mobileNumber: String, token: String, gcmId:String) = async(contextProvider.io) {
        // The city slug is sent as operatingCityId and vehicleId as vehicleTypeId.
        val driver = CreateDriver(
                name = personalInfo.name,
                email = personalInfo.email,
                cpf = personalInfo.cpf,
                operatingCityId = personalInfo.citySlug,
                vehicleTypeId = personalInfo.vehicleId,
                mobileNumber = mobileNumber,
                verificationToken = token,
                gcmId = gcmId)
        val createdDriver = signUpService.createDriver(driver).createDriver()!!
        // Auth parameters are replaced only when the response contains a driver; otherwise the
        // stored value is left as it was and the result is still returned.
        createdDriver.driver()?.let {
            driverStore.authParameters = it
        }
        createdDriver
    }
}
