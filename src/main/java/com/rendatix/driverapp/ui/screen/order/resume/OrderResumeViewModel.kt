/*
 * Passes the resume screen's request to clear the order queue on to the use case.
 */
package com.rendatix.driverapp.ui.screen.order.resume

import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase

class OrderResumeViewModel(private val orderUseCase: OrderResumeUseCase) : BaseViewModel() {

    fun clearOrderQueue() {
        orderUseCase.cleanOrderQueue()
    }
}
