/*
 * Runs each sign-up network call inside `async` and returns a `Deferred` that yields the unwrapped
 * payload of the GraphQL response. The calls do not depend on one another. `createDriver` also
 * reads the push token from `DriverStore` before sending and writes the new driver's auth data
 * back to it afterwards. Each `!!` on a response field makes a missing field fail the `Deferred`
 * with a `NullPointerException`, which is thrown when it is awaited.
 */
package com.rendatix.driver.presignup.data.usecase

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery
import apollo.CreateDriverMutation
import apollo.RequestPhoneVerificationMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.presignup.data.model.CreateDriver
import com.rendatix.driver.presignup.data.network.SignUpService
import com.rendatix.driver.presignup.screen.personalinforegistration.PersonalInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class SignUpUseCase @Inject constructor(
    private val signUpService: SignUpService,
    private val driverStore: DriverStore,
    private val firebaseRemoteConfig: FireBaseRemoteConfigWrapper
) : BaseUseCase() {

    @Throws(GraphQLException::class)
    fun sendCode(phoneNumber: String): Deferred<RequestPhoneVerificationMutation.DriverPhoneVerificationMutation> = async {
        // A null verification payload fails this job instead of returning null.
        signUpService.sendCode(phoneNumber).driverPhoneVerificationMutation()!!
    }

    @Throws(GraphQLException::class)
    fun checkFields(
        name: String = "",
        cpf: String = "",
        email: String = "",
        mobileNumber: String = ""
    ): Deferred<CheckFieldResponse> = async {
        // The raw service result is wrapped unchanged, so interpreting the field checks is left to
        // `CheckFieldResponse`.
        CheckFieldResponse(signUpService.checkFields(name, cpf, email, mobileNumber))
    }

    @Throws(GraphQLException::class)
    fun requestAvailableTransportType(): Deferred<List<AvailableTransportTypesQuery.AvailableTransportType>> = async {
        signUpService.requestAvailableTransportType().availableTransportTypes()!!
    }

    /**
     * A null `allCities`, `edges` or `city` anywhere fails the whole list rather than skipping
     * that entry.
     */
    @Throws(GraphQLException::class)
    fun requestAllOperatingCities(): Deferred<List<AllOperatingCitiesQuery.City>> = async {
        // Flattens the paginated edges into the plain list of cities
        listOf(signUpService.requestAllOperatingCities()).flatMap { it.allCities()!!.edges()!! }
            .map { it.city()!! }
    }

    @Throws(GraphQLException::class)
    fun createDriver(
        personalInfo: PersonalInfo,
        mobileNumber: String,
        token: String
    ): Deferred<CreateDriverMutation.CreateDriver> = async {
        with(personalInfo) {
            // The model is built only after `pushTokenAsync` completes, so this job suspends until
            // the push token is available.
            val createDriverModel = CreateDriver(
                name,
                email,
                cpf,
                citySlug,
                vehicleId,
                mobileNumber,
                token,
                driverStore.pushTokenAsync.await()
            )
            val createDriver = signUpService.createDriver(createDriverModel).createDriver()!!
            // Auth data and the driver are stored only when the response contains a driver;
            // otherwise the result is returned with nothing stored.
            createDriver.driver()?.let {
                driverStore.setAuthParameters(it.email(), it.loggiuserPtr().apiKey())
                driverStore.setDriver(it)
            }

            createDriver
        }
    }
}
