/*
 * Overrides handlePush to give the raw extras to the Marketing Cloud SDK as a string map, so the
 * typed onNewPush path does nothing.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.os.Bundle

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.NOTIFICATION_CODE_MARKETING_CLOUD
import com.rendatix.driver.base.data.push.PushHandler
import com.salesforce.marketingcloud.MarketingCloudSdk

/**
 * Marketing Cloud pushes carry no payload of the app's own: the SDK reads the message and shows
 * it.
 */
class MarketingCloudPushHandler : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_MARKETING_CLOUD)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun handlePush(extras: Bundle) {
        // Every value becomes its toString(), and a null value becomes an empty string, so no key
        // is dropped from the map.
        val data = extras.keySet().associateWith { extras.get(it)?.toString().orEmpty() }
        // The message is handed over inside requestSdk's callback, which supplies the SDK
        // instance.
        MarketingCloudSdk.requestSdk { it.pushMessageManager.handleMessage(data) }
    }

    override fun onNewPush(payload: Push) = Unit
}
