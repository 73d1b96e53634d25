/*
 * Drives the incident screen for one order: each request launches a coroutine that resolves the
 * report id, calls the use case and awaits it. Status checks store the returned incident on the
 * order and push a matching state into a conflated channel, which the UI reads through one
 * subscription. Failures go only to onError.
 */
package com.rendatix.driver.incident.ui

import com.rendatix.driver.base.ui.screen.base.BaseViewModel
import com.rendatix.driver.base.util.errors
import com.rendatix.driver.incident.data.IncidentUseCase
import com.rendatix.driver.incident.data.model.DriverIncident
import com.rendatix.driver.incident.data.model.IncidentOrder
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import timber.log.Timber

class IncidentViewModel(
    private val useCase: IncidentUseCase,
    val order: IncidentOrder
) : BaseViewModel() {

    /**
     * Conflated, so a slow reader sees only the newest state; seeded from the order's existing
     * incident, with isAllowed false when no self-resolve data exists.
     */
    private val stateChannel =
        ConflatedBroadcastChannel<IncidentState>(
            IncidentState.SentState(
                deniedReason = order.currentDriverIncident?.selfResolve?.deniedReason,
                isAllowed = order.currentDriverIncident?.selfResolve?.isAllowed
                    ?: false
            )
        )
    /**
     * Read once at construction; driverIncidentId falls back to its report id.
     */
    private val task = order.getReportedTask()

    /**
     * Receives the current state at once, then each later one.
     */
    val stateSubscription = stateChannel.openSubscription()

    fun requestCheckReportStatus() {
        launch {
            val reportId = driverIncidentId
            if (reportId.isNullOrEmpty()) {
                onError(Exception(REPORT_ID_IS_EMPTY_ERROR_MESSAGE))
            } else {
                // Only the first returned incident updates the state.
                val response = useCase.checkReportStatus(order.id, reportId).await()
                onIncidentStatusUpdate(response.objects[0])
            }
        }
    }

    fun requestSelfResolve(message: String) {
        launch {
            val reportId = driverIncidentId
            if (reportId.isNullOrEmpty()) {
                onError(Exception(REPORT_ID_IS_EMPTY_ERROR_MESSAGE))
                return@launch
            }
            val response = useCase.closeIncident(order.id, reportId, message).await()
            // A successful close emits no state here; only a failure is reported.
            if (!response.isSuccessful) {
                onError(Exception(errors(response)))
            }
        }
    }

    fun requestAddIncidentMessage(message: String) {
        launch {
            // A missing id becomes -1 so the check below rejects it; this endpoint takes the id as
            // an Int.
            val reportId = driverIncidentId?.toInt() ?: -1
            if (reportId < 0) {
                onError(Exception(REPORT_ID_IS_EMPTY_ERROR_MESSAGE))
                return@launch
            }
            val addIncidentMessage = useCase.addIncidentMessage(reportId, message).await()
            // A null flag counts as failure.
            val isSuccessfully = addIncidentMessage.isSuccessfully ?: false
            if (!isSuccessfully) onError(Exception(REPORT_MESSAGE_NOT_SENT))
        }
    }

    private fun onIncidentStatusUpdate(driverIncident: DriverIncident) {
        with(driverIncident) {
            val deniedReason: String = selfResolve.deniedReason ?: ""
            val isSelfResolveAllowed: Boolean = selfResolve.isAllowed
            val publicDescription = resolution.publicDescription
            // Stored before emitting, so later calls take their report id from this incident.
            order.currentDriverIncident = this
            // STATUS_RESOLVED adds the public resolution text; STATUS_ACKNOWLEDGE carries only the
            // self-resolve fields; any other status becomes SentState.
            when (status) {
                DriverIncident.DriverIncidentStatus.STATUS_RESOLVED.value -> stateChannel.trySendBlocking(
                    IncidentState.ResolvedState(
                        deniedReason = deniedReason,
                        isAllowed = isSelfResolveAllowed,
                        response = publicDescription
                    )
                )
                DriverIncident.DriverIncidentStatus.STATUS_ACKNOWLEDGE.value -> stateChannel.trySendBlocking(
                    IncidentState.AcknowledgeState(
                        deniedReason = deniedReason,
                        isAllowed = isSelfResolveAllowed
                    )
                )
                else -> stateChannel.trySendBlocking(IncidentState.SentState(deniedReason, isSelfResolveAllowed))
            }
        }
    }

    /**
     * Prefers the current incident's id, e.g. 42 gives "42", else the reported task's report id,
     * else null.
     */
    private val driverIncidentId: String?
        get() = order.currentDriverIncident?.id?.toString() ?: task?.report?.reportId

    /**
     * Only logs; the screen keeps its last state.
     */
    override fun onError(exception: Exception) {
        Timber.e(exception)
    }
}
