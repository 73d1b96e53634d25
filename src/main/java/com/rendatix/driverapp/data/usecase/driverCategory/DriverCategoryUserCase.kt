/*
 * Moves driver-category lookups onto the IO context. Each method starts an async block on
 * contextProvider.IO that calls the matching DriverCategoryService method. It returns the Deferred
 * at once, and the caller awaits the string array.
 */
package com.rendatix.driverapp.data.usecase.driverCategory

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.service.DriverCategoryService
import com.rendatix.driver.base.thread.CoroutineContextProvider
import com.rendatix.driverapp.util.DriverCategories

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async

@DebugOpenClass
@Singleton
class DriverCategoryUserCase @Inject constructor(
        private val driverCategoryService: DriverCategoryService,
        private val contextProvider: CoroutineContextProvider
) {

     @Throws(GraphQLException::class)
     suspend fun requestSignUpRequisitions(category: DriverCategories): Deferred<Array<String>>  {
        // An exception thrown by the service inside this block is delivered when the Deferred is
        // awaited, not when this method returns.
        return async(contextProvider.IO) {
            driverCategoryService.requestSignUpRequisitions(category)
        }
     }

    @Throws(GraphQLException::class)
    suspend fun requestAdvantages(category: DriverCategories): Deferred<Array<String>>  {
        // Runs the same way as requestSignUpRequisitions, but on the service's advantages lookup.
        return async(contextProvider.IO) {
            driverCategoryService.requestAdvantages(category)
        }
    }
}
