/*
 * Accepts UPDATE_ORDER_REQUEST_PUSH and acts only when the request targets the order stored in
 * UserPref as the current one. A matching request is saved to UpdateOrderRequestPref as JSON and
 * then broadcast within the app. Any other request is only logged.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.content.Intent

import com.google.gson.Gson
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.model.UpdateOrderRequest
import com.rendatix.driverapp.legacy.order.UpdateOrderRequestPref
import com.rendatix.driverapp.legacy.pref.UserPref

import timber.log.Timber

private const val NOTIFICATION_CODE_UPDATE_ORDER_REQUEST_PUSH = "UPDATE_ORDER_REQUEST_PUSH"
private const val EXTRA_UPDATE_ORDER_REQUEST_PUSH = "UpdateOrderRequest"

class OfferUpdatePushRequestHandler(private val application: Application) :
    PushHandler<UpdateOrderRequest>(UpdateOrderRequest::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_UPDATE_ORDER_REQUEST_PUSH)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(payload: UpdateOrderRequest) {
        val currentOrderAsJson = UserPref.getCurrentOrderJSONString(application)
        val currentOrder = Gson().fromJson(currentOrderAsJson, Order::class.java)

        // The id > 0 test keeps an order with id 0 from matching a payload whose itinerary pk is
        // also 0. A null currentOrder, which Gson returns for null JSON, goes to the log branch.
        if (currentOrder != null && currentOrder.id > 0 && payload.getItineraryPk() == currentOrder.id) {
            UpdateOrderRequestPref.setUpdateOrderRequest(application, Gson().toJson(payload))

            val intent = Intent("com.rendatix.update.UPDATE_ORDER_REQUEST_PUSH")
            // Limits delivery to receivers inside this application's own package.
            intent.setPackage(application.packageName)

            intent.putExtra(EXTRA_UPDATE_ORDER_REQUEST_PUSH, payload)

            application.sendBroadcast(intent)
        } else Timber.i("Order request ${payload.getItineraryPk()} is not related to the current order")
    }
}
