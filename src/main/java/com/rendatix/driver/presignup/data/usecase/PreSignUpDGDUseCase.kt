/*
 * Runs the driver referral lookup and the link mutation through the client inside coroutines
 * started with async, returning each unwrapped payload as a Deferred. A failure or a null payload
 * comes out when the caller awaits.
 */
package com.rendatix.driver.presignup.data.usecase

import apollo.dgd.DriverAvailableForReferralQuery
import apollo.dgd.DriverReferralMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.presignup.data.network.PreSignUpDGDClient

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@Singleton
@DebugOpenClass
class PreSignUpDGDUseCase @Inject constructor(private val client: PreSignUpDGDClient) : BaseUseCase() {

    @Throws(GraphQLException::class)
    fun requestIndicatedDriver(referralCode: String): Deferred<DriverAvailableForReferralQuery.DriverAvailableForReferral> = async {
        val driverAvailableForReferral = client.requestIndicatedDriver(referralCode).driverAvailableForReferral()
        // A null lookup payload throws here, inside the coroutine, so it fails the Deferred rather
        // than the call to this method.
        driverAvailableForReferral!!
    }

    @Throws(GraphQLException::class)
    fun linkIndicatedDriver(referralCode: String): Deferred<DriverReferralMutation.DriverReferralMutation1> = async {
        val driverReferralMutation = client.linkIndicatedDriver(referralCode).driverReferralMutation()
        // As with the lookup, a missing mutation result fails the Deferred on await.
        driverReferralMutation!!
    }
}
