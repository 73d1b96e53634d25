/*
 * Reacts to UPDATE_ORDER_PUSH by sending an app-wide broadcast with a fixed action and no extras;
 * since the payload is not read, receivers only learn that an order update arrived.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.content.Intent

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler

private const val NOTIFICATION_CODE_UPDATE_ORDER_PUSH = "UPDATE_ORDER_PUSH"

class OfferUpdatePushHandler(
    private val application: Application
) : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_UPDATE_ORDER_PUSH)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(payload: Push) {
        application.sendBroadcast(Intent("com.rendatix.update.UPDATE_ORDER_PUSH"))
    }
}
