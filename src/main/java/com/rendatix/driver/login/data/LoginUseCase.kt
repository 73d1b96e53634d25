/*
 * Runs the phone-number login: it either requests a one-time code or validates one, then loads the
 * driver profile. Each step returns a Deferred LoginResponse and the steps chain by awaiting one
 * another. A code that led to a full login is kept in LoginCache, so a later login reuses it
 * through fastLogin. A new code is requested only if that reuse fails.
 */
package com.rendatix.driver.login.data

import apollo.DriverNodeQuery

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.util.errors
import com.rendatix.driver.base.util.orFalse
import com.rendatix.driver.login.data.model.LoginEnum
import com.rendatix.driver.login.data.model.LoginResponse

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.async

import retrofit2.HttpException

@Singleton
@DebugOpenClass
class LoginUseCase @Inject constructor(
        private val client: LoginClient,
        private val cache: LoginCache,
        private val driverStore: DriverStore,
        private val firebaseRemoteConfigWrapper: FireBaseRemoteConfigWrapper
) : BaseUseCase() {

    @Throws(HttpException::class, IOException::class)
    fun login(phoneNumber: String) = when {
        // The !! holds only because containsCode was checked just before retrieveCode.
        cache.containsCode() -> fastLogin(phoneNumber, cache.retrieveCode()!!)
        else -> sendCode(phoneNumber)
    }

    @Throws(HttpException::class, IOException::class)
    fun sendCode(phoneNumber: String) = async {
        client.sendCode(phoneNumber).await().run {
            // The phone is saved whether or not the request succeeded; success and errors() in the
            // response carry the outcome.
            cache.savePhone(phoneNumber)
            return@run LoginResponse(isSuccessful, LoginEnum.SEND_CODE, errors())
        }
    }

    @Throws(HttpException::class, IOException::class)
    fun validateCode(phoneNumber: String, code: String) = async {
        val pushtoken = driverStore.pushTokenAsync.await()

        client.validateCode(phoneNumber, code, pushtoken).await().run {
            if (!isSuccessful) {
                return@async LoginResponse(isSuccessful, LoginEnum.LOGIN, errors())
            }

            // Reached only on success, where a body is expected; its email and apiKey are stored
            // before the profile request.
            body()!!.let {
                driverStore.setAuthParameters(it.email, it.apiKey)
            }

            return@async requestUserData().await().apply {
                if (isSuccessfully) {
                    // Clearing before saving leaves only the code that just worked; swapping the
                    // two calls would wipe it.
                    cache.clear()
                    cache.saveCode(code)
                }
            }
        }
    }

    // Tries the cached code first and falls back to requesting a new one.
    @Throws(HttpException::class, IOException::class)
    private fun fastLogin(phoneNumber: String, code: String) = async {
        validateCode(phoneNumber, code).await().run {
            if (isSuccessfully) return@async this
        }

        // Any unsuccessful validation lands here, including a failed profile load, so the caller
        // gets a SEND_CODE response.
        return@async sendCode(phoneNumber).await()
    }

    @Throws(GraphQLException::class)
    private fun requestUserData() = async {
        client.requestUserData().await().driver()?.let {

            driverStore.setDriver(it)
            // Only isPrime true gives PRIME; false or null gives START, and a null transportType
            // throws.
            AnalyticsFacade.setProperties(
                    AnalyticsUserProperties(
                            it.pk().toString(),
                            it.city()?.slug(),
                            it.transportType()!!,
                            it.operationalStatus(),
                            it.fullName(),
                            it.email(),
                            if(it.isPrime().orFalse()) "PRIME" else "START"
                    )
            )

            return@async LoginResponse(true, LoginEnum.LOGIN)
        }

        // A null driver gives an unsuccessful LOGIN result with no errors.
        return@async LoginResponse(false, LoginEnum.LOGIN)
    }
}
