/*
 * Logs a driver in by phone number through LoginService, with LoginCache keeping the phone and the
 * last accepted code. login either retries a cached code through fastLogin or asks for a new code
 * through sendCode. A valid code goes through validateCode, which stores auth parameters, and then
 * requestUserData, which stores the driver and caches the code.
 */
package com.rendatix.driver.login.data.usecase

import apollo.DriverNodeQuery
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsUserProperties
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driver.base.util.errors
import com.rendatix.driver.login.data.model.LoginEnum
import com.rendatix.driver.login.data.model.LoginResponse
import com.rendatix.driver.login.data.network.LoginService
import com.rendatix.driver.login.screen.arch.LoginCache
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@DebugOpenClass
class LoginUseCase @Inject constructor(private val contextProvider: CoroutineContextProvider,
                                       private val service: LoginService,
                                       private val cache: LoginCache,
                                       private val driverStore: DriverStore) {

    /**
     * Only whether a code is cached decides the path. The chosen Deferred is returned without
     * being awaited.
     */
    suspend fun login(phoneNumber: String): Deferred<LoginResponse> =
            if (cache.containsCode()) {
                val code = cache.retrieveCode()
                // This relies on containsCode being true only when retrieveCode is non-null;
                // otherwise the !! throws.
                fastLogin(phoneNumber, code!!)
            } else {
                sendCode(phoneNumber)
            }

    suspend fun sendCode(phoneNumber: String): Deferred<LoginResponse> = async(contextProvider.io) {
        val response = service.sendCode(phoneNumber).await()
        // The phone is saved once the request completes, whether or not it succeeded.
        cache.savePhone(phoneNumber)
        return@async LoginResponse(response.isSuccessful, LoginEnum.SEND_CODE, response.errors())
    }

    suspend fun validateCode(phoneNumber: String, code: String): Deferred<LoginResponse> = async(contextProvider.io) {
        val pushToken = driverStore.getPushToken()
        val response = service.validateCode(phoneNumber, code, pushToken).await()
        // On failure the result carries the service errors. On success the outcome comes from
        // requestUserData, so a missing driver gives LOGIN with false and no errors.
        if (response.isSuccessful) {
            val body = response.body()!!
            driverStore.setAuthParameters(body.email, body.apiKey)
            return@async requestUserData(code)
        }
        return@async LoginResponse(response.isSuccessful, LoginEnum.LOGIN, response.errors())
    }

    // Tries the cached code first and falls back to requesting a new one
    suspend fun fastLogin(phoneNumber: String, code: String): Deferred<LoginResponse> = async(contextProvider.io) {
        val loginResponse = validateCode(phoneNumber, code).await()
        if (loginResponse.isSuccessfully) {
            return@async loginResponse
        } else {
            // A rejected cached code therefore ends in a SEND_CODE response, not a LOGIN failure.
            return@async sendCode(phoneNumber).await()
        }
    }

    suspend fun requestUserData(code: String): LoginResponse {
        val response = service.requestUserData()
        val loginResponse = response.driver()?.let { driver ->
            driverStore.setDriver(driver)

            AnalyticsFacade.setProperties(AnalyticsUserProperties(
                    driver.pk().toString(),
                    driver.city()!!.slug(),
                    driver.transportType()!!,
                    driver.operationalStatus(),
                    driver.fullName(),
                    driver.email()
            ))

            // Clearing first and then saving leaves the just-accepted code in the cache, so the
            // next login takes the fastLogin path.
            cache.clear()
            cache.saveCode(code)
            LoginResponse(true, LoginEnum.LOGIN)
        } ?: LoginResponse(false, LoginEnum.LOGIN)
        return loginResponse
    }
}
