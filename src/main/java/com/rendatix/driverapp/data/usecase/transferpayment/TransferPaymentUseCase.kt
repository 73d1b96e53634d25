/*
 * Loads the available transfer methods and changes the driver's transfer method through the
 * injected service, each call returning a Deferred started with async.
 */
package com.rendatix.driverapp.data.usecase.transferpayment

import apollo.AvailableTransferMethodsQuery
import apollo.UpdateDriverTransferMethodMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driverapp.data.network.TransferPaymentService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class TransferPaymentUseCase @Inject constructor(
    private val transferPaymentService: TransferPaymentService
) : BaseUseCase() {

    fun requestTransferMethod(): Deferred<AvailableTransferMethodsQuery.Data> = async {
        // Query data is returned as received, without a null check.
        transferPaymentService.requestAvailableTransferMethods()
    }

    fun requestChangeTransferMethod(transferMethod: TransferMethod, termsAndConditionsVersion: String): Deferred<UpdateDriverTransferMethodMutation.UpdateDriverTransferMethod> = async {
        // TransferMethod is converted with toApolloEnum before sending; a null
        // updateDriverTransferMethod result throws NullPointerException when the Deferred is
        // awaited.
        transferPaymentService.requestChangeTransferMethod(transferMethod.toApolloEnum(), termsAndConditionsVersion)
            .updateDriverTransferMethod()!!
    }
}
