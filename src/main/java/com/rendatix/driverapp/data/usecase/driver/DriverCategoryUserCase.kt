/*
 * Runs DriverCategoryService lookups inside coroutines started with async and returns the Deferred
 * for callers to await. The unqualified async uses this object as its CoroutineScope, so the
 * coroutines run in the scope it inherits from BaseUseCase.
 */
package com.rendatix.driverapp.data.usecase.driver

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driverapp.data.service.DriverCategoryService
import com.rendatix.driverapp.util.DriverCategories

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class DriverCategoryUserCase @Inject constructor(
    private val driverCategoryService: DriverCategoryService
) : BaseUseCase() {


    /**
     * Each call starts a new coroutine right away, and any exception from the service is rethrown
     * from await().
     */
    fun requestSignUpRequisitions(category: DriverCategories): Deferred<Array<String>> = async {
        driverCategoryService.requestSignUpRequisitions(category)
    }

    fun requestAdvantages(category: DriverCategories): Deferred<Array<String>> =
        async { driverCategoryService.requestAdvantages(category) }
}
