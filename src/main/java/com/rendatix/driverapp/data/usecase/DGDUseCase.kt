/*
 * Starts the GraphQL request for the DGD instructions screen in the use case's own coroutine scope
 * and returns it as a Deferred.
 */
package com.rendatix.driverapp.data.usecase

import apollo.dgd.DGDInstructionsScreenQuery
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driverapp.data.network.DGDClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class DGDUseCase @Inject constructor(
    private val dgdService: DGDClient
) : BaseUseCase() {
    @Throws(GraphQLException::class)
    fun requestReferralCodeScreenContent(): Deferred<DGDInstructionsScreenQuery.Data> {
        return async {
            // A null result throws NullPointerException inside async, so the caller sees it, like
            // a GraphQLException, only when awaiting the Deferred.
            dgdService.requestReferralCodeScreenContent()!!
        }
    }
}
