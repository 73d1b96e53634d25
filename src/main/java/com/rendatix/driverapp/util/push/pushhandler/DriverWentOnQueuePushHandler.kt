/*
 * Handles DRIVER_WENT_ON_QUEUE only while DriverStore reports a logged-in driver, checked in
 * canHandleToken before the base class's own token check. onNewPush records the general queue
 * event, adds a second event chosen by the stored transport type, and then posts the notification.
 */
package com.rendatix.driverapp.util.push.pushhandler

import com.rendatix.driver.base.data.model.DriverTransportType
import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driverapp.analytics.PushAnalyticsEvents
import com.rendatix.driverapp.util.push.PushNotificationManager

private const val NOTIFICATION_CODE_DRIVER_WENT_ON_QUEUE = "DRIVER_WENT_ON_QUEUE"

/**
 * The driver's registration went into the waiting queue: the event is tracked, with the per-vehicle
 * one for the driver's transport type, and the driver told. Only a logged-in driver is told.
 */
class DriverWentOnQueuePushHandler(
    private val pushNotificationManager: PushNotificationManager,
    private val driverStore: DriverStore
) : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_DRIVER_WENT_ON_QUEUE)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun canHandleToken(token: String): Boolean {
        // && short-circuits: for a logged-out driver super.canHandleToken is never called and the
        // answer is false.
        return driverStore.isLogged && super.canHandleToken(token)
    }

    override fun onNewPush(payload: Push) {
        AnalyticsFacade.trackEvent(PushAnalyticsEvents.DRIVER_WENT_ON_QUEUE)
        // Example: a CAR driver produces DRIVER_WENT_ON_QUEUE and then DRIVER_WENT_ON_QUEUE_CAR; a
        // null transport type leaves only the general event, and the notification is sent either
        // way.
        when (driverStore.transportType) {
            DriverTransportType.MOTORCYCLE -> AnalyticsFacade.trackEvent(PushAnalyticsEvents.DRIVER_WENT_ON_QUEUE_MOTORCYCLE)
            DriverTransportType.CAR -> AnalyticsFacade.trackEvent(PushAnalyticsEvents.DRIVER_WENT_ON_QUEUE_CAR)
            DriverTransportType.VAN -> AnalyticsFacade.trackEvent(PushAnalyticsEvents.DRIVER_WENT_ON_QUEUE_VAN)
            null -> Unit
        }
        pushNotificationManager.sendNotification(payload)
    }
}
