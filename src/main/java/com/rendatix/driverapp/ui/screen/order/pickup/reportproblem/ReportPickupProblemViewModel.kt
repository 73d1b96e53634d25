/*
 * Drives the pickup problem screen. updateOrder loads the current order's report Acks and
 * publishes them as state. A tap emits a confirmation event with that Ack's id and label, and
 * reportProblem sends the chosen key for the bag before emitting Close. updateOrder must run
 * before onAckClick, because reportAcks is lateinit.
 */
package com.rendatix.driverapp.ui.screen.order.pickup.reportproblem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driverapp.data.usecase.OrderUseCase
import com.rendatix.driverapp.legacy.model.Ack

import kotlinx.coroutines.launch

class ReportPickupProblemViewModel(
    private val orderUseCase: OrderUseCase,
    private val bagId: String
) : BaseViewModel() {

    lateinit var reportAcks: List<Ack>
    private val stateLiveData = MutableLiveData<ReportPickupProblemState>()
    private val eventLiveData = MutableLiveData<Event<ReportPickupProblemEvents>>()

    val stateData: LiveData<ReportPickupProblemState> = stateLiveData
    val eventData: LiveData<Event<ReportPickupProblemEvents>> = eventLiveData

    fun updateOrder() {
        orderUseCase.updateOrder()
        // Throws if the use case still has no current order after updating.
        val currentOrder = orderUseCase.currentOrder!!
        reportAcks = currentOrder.getReportAcks()
        stateLiveData.value = ReportPickupProblemState(reportAcks)
    }

    fun onAckClick(position: Int) {
        // The position indexes the same list the state was built from, so it must fall inside the
        // shown items.
        val ack = reportAcks[position]
        val choice = ReportPickupProblemEvents.ConfirmChoice(ack.id, ack.label)
        eventLiveData.value = Event(choice)
    }

    fun reportProblem(key: Int) {
        // Close is posted only after the awaited report completes, so a failure in await means no
        // Close event is emitted.
        launch {
            val deferred = orderUseCase.reportProblem(bagId, key)
            deferred.await()
            eventLiveData.value = Event(ReportPickupProblemEvents.Close())
        }
    }

    fun solvedMyself() {
        eventLiveData.value = Event(ReportPickupProblemEvents.Close())
    }
}
