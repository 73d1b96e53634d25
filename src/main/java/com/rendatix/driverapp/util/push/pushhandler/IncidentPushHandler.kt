/*
 * Parses DRIVER_INCIDENT_UPDATE pushes as DriverIncident rather than Push. Every one goes to
 * IncidentStatusUpdateHandler, and only afterwards is a notification built from the status.
 */
package com.rendatix.driverapp.util.push.pushhandler

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler
import com.rendatix.driver.incident.data.model.DriverIncident
import com.rendatix.driver.incident.data.model.DriverIncident.DriverIncidentStatus
import com.rendatix.driverapp.util.push.PushNotificationManager

private const val NOTIFICATION_CODE_DRIVER_INCIDENT_UPDATE = "DRIVER_INCIDENT_UPDATE"

/**
 * The payload is the reported incident with its new status: open incident screens get it, and the
 * driver is told with the status's own text. A status the app does not know shows nothing.
 */
class IncidentPushHandler(
    private val pushNotificationManager: PushNotificationManager,
    private val updateHandler: IncidentStatusUpdateHandler
) : PushHandler<DriverIncident>(DriverIncident::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_DRIVER_INCIDENT_UPDATE)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(payload: DriverIncident) {
        // Runs before the status lookup, so the update handler gets the incident even when no
        // notification follows.
        updateHandler.onIncidentStatusUpdate(payload)
        DriverIncidentStatus.byValue(payload.status)?.let {
            // The notification is a new Push carrying the incident id, with title and message
            // taken from the status entry rather than from the payload.
            pushNotificationManager.sendNotification(
                Push(id = payload.id, title = it.pushTitle, message = it.pushMessage)
            )
        }
    }
}
