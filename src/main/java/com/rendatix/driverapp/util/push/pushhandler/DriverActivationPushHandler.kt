/*
 * Answers only to DRIVER_ACTIVATION pushes and, with no login or payload check, records the
 * analytics event first and then posts the payload as a notification.
 */
package com.rendatix.driverapp.util.push.pushhandler

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driverapp.util.push.PushNotificationManager
import com.rendatix.driverapp.analytics.PushAnalyticsEvents

private const val NOTIFICATION_CODE_DRIVER_ACTIVATION = "DRIVER_ACTIVATION"

/**
 * The driver's registration was approved: the event is tracked and the driver told.
 */
class DriverActivationPushHandler(
    private val pushNotificationManager: PushNotificationManager
) : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_DRIVER_ACTIVATION)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(payload: Push) {
        AnalyticsFacade.trackEvent(PushAnalyticsEvents.DRIVER_WAS_ACTIVATED)
        // No pending intent is passed here, unlike in DocsPushHandler and NewsPushHandler.
        pushNotificationManager.sendNotification(payload)
    }
}
