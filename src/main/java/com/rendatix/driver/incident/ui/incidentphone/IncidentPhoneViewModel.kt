/*
 * Reads the workflow's phone numbers for the screens and sends the driver's outcome through
 * IncidentUseCase, each request in a coroutine launched in the view model's own scope. Results
 * reach the fragments as Event-wrapped IncidentPhoneEvent values on one broadcast channel, which
 * onCleared closes.
 */
package com.rendatix.driver.incident.ui.incidentphone

import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.incident.data.IncidentUseCase
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneCloseSuccess
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneError
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneEvent
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneRequestedCXSuccess
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The phone workflow of one reported incident: the numbers the driver calls, and the driver's
 * answer afterwards (the delivery goes on or not, or support is asked to step in).
 */
class IncidentPhoneViewModel(
    private val useCase: IncidentUseCase,
    private val orderId: Int,
    private val reportId: String,
    private val workflow: DriverIncidentWorkflow
) : BaseViewModel() {

    /**
     * Conflated, so a reader that falls behind gets only the most recent event and earlier unread
     * ones are dropped.
     */
    private val eventChannel = ConflatedBroadcastChannel<Event<IncidentPhoneEvent>>()
    /**
     * Opened once and shared: every reader of this property takes from the same subscription, so
     * each event goes to one receiver only.
     */
    val channelSubscription: ReceiveChannel<Event<IncidentPhoneEvent>> = eventChannel.openSubscription()

    val phone: String
        get() = workflow.config.phoneNumber

    fun getWorkflowIdentifier(): String = workflow.identifier

    fun getSenderPhone(): String? = workflow.config.senderPhoneNumber

    /**
     * Only a 2xx response emits the success event carrying the driver's answer. Any other status
     * is wrapped in an HttpException and routed through onError.
     */
    fun closeIncident(driverWillBeAbleToDeliver: Boolean) {
        launch {
            val response = useCase.closeIncident(orderId, reportId).await()
            if (response.isSuccessful) {
                eventChannel.trySend(Event(IncidentPhoneCloseSuccess(driverWillBeAbleToDeliver)))
            } else {
                onError(HttpException(response))
            }
        }
    }

    fun requestCXIntervention() {
        launch {
            // reportId is parsed here, so a non-numeric id throws NumberFormatException before any
            // request is made.
            useCase.requestCXIntervention(reportId.toInt()).await()
            eventChannel.trySend(Event(IncidentPhoneRequestedCXSuccess()))
        }
    }

    override fun onError(exception: Exception) {
        super.onError(exception)
        eventChannel.trySend(Event(IncidentPhoneError(exception)))
    }

    override fun onCleared() {
        // Closing the channel also closes channelSubscription, which ends any loop reading it.
        eventChannel.close()
        super.onCleared()
    }
}
