/*
 * Runs HomeService's driver query inside async on the provider's io context. The caller gets a
 * Deferred holding the driver node and awaits it.
 */
package com.rendatix.driverapp.data.usecase.home

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driverapp.data.network.HomeService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import apollo.DriverNodeQuery

@DebugOpenClass
@Singleton
class HomeUseCase @Inject constructor(private val homeService: HomeService, private val contextProvider: CoroutineContextProvider) {

    suspend fun requestUserData(): Deferred<DriverNodeQuery.Driver>
            = async(contextProvider.io) {
        // A null driver throws inside the async block, and so does a failed service call. The
        // exception reaches the caller when the Deferred is awaited.
        homeService.requestUserData().driver()!!
    }

}
