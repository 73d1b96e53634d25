/*
 * Fetches the driver's QR code token over GraphQL in the use case's own coroutine scope and
 * returns it as a Deferred string.
 */
package com.rendatix.driverapp.data.usecase

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driverapp.data.network.DriveThruClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class DriveThruUseCase @Inject constructor(
    private val drivethruClient: DriveThruClient
) : BaseUseCase() {
    @Throws(GraphQLException::class)
    fun requestQRCodeToken(): Deferred<String> {
        return async {
            // A null response throws inside async; that failure, like any GraphQLException, is
            // rethrown by await rather than by this call.
            drivethruClient.requestQRCodeToken()!!.qrcodeDriver()
        }
    }
}
