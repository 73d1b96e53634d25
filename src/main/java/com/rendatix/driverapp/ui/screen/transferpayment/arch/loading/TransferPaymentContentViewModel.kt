/*
 * Requests the available transfer methods through the use case and waits for the result. It then
 * builds content for the entry whose raw method value equals the injected TransferMethod's value.
 */
package com.rendatix.driverapp.ui.screen.transferpayment.arch.loading

import apollo.AvailableTransferMethodsQuery
import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.ui.screen.arch.loading.LoadingContentViewModel
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase

class TransferPaymentContentViewModel(
    private val useCase: TransferPaymentUseCase,
    private val transferMethod: TransferMethod
) : LoadingContentViewModel<TransferPaymentContent, AvailableTransferMethodsQuery.Data>() {

    override suspend fun requestContent(): AvailableTransferMethodsQuery.Data =
        useCase.requestTransferMethod().await()

    override fun createContent(data: AvailableTransferMethodsQuery.Data) =
        TransferPaymentContent(data.availableTransferMethods()!!.first {
            it.method().rawValue() == transferMethod.value
        })
}
