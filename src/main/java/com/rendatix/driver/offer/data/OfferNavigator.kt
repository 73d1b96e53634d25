/*
 * Turns offer push data into screen launches and broadcasts from the Application context.
 * openScreen parses the push payload into a DataOffer and waits for calculateDistanceFromOrigin to
 * set its route distance before starting OfferActivity. The web view and order screens go through
 * injected ModuleNavigation instances instead.
 */
package com.rendatix.driver.offer.data

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.location.Location
import android.os.Bundle
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.data.model.OfferCode
import com.rendatix.driver.offer.ui.offer.OfferActivity
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@DebugOpenClass
@Singleton
class OfferNavigator @Inject constructor(
    private val application: Application,
    @Named("Order") private val orderNavigation: ModuleNavigation,
    @Named("Offer") private val offerNavigation: ModuleNavigation,
    private val remoteConfigWrapper: FireBaseRemoteConfigWrapper
) {

    @SuppressLint("MissingPermission")
    fun openScreen(extras: Bundle) {
        val offer = Gson().fromJson(extras.getString("payload"), DataOffer::class.java)
        // Launching inside the callback means the activity gets the offer with routeDistance
        // already filled in.
        calculateDistanceFromOrigin(offer) {
            val intent = OfferActivity.newIntent(application, offer)
            // NEW_TASK is required when starting an activity from a non-activity context such as
            // the Application.
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }
    }

    fun openWebViewScreen(offerUuid: String) {
        offerNavigation.openScreen(offerUuid) {
            flags = FLAG_ACTIVITY_NEW_TASK
        }
    }

    fun openOrderScreen(result: String) {
        orderNavigation.openScreen(result) {
            // Unlike openWebViewScreen, this also clears the existing task and anything above the
            // target, so the order screen starts a fresh task.
            flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    fun sendBroadcast(code: OfferCode, extras: Bundle) {
        // The action comes from the code, and every extra of the push bundle is copied onto it.
        val broadcast = Intent(code.broadcast)
        broadcast.putExtras(extras)

        application.sendBroadcast(broadcast)
    }

    @SuppressLint("MissingPermission")
    fun calculateDistanceFromOrigin(offer: DataOffer, function: () -> Unit) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(application)
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                offer.routeDistance = location?.let {
                    val originLocation = Location("").also {
                        it.latitude = offer.originPosition.lat.toDouble()
                        it.longitude = offer.originPosition.lng.toDouble()
                    }
                    it.distanceTo(originLocation)
                } ?: 0f
                function()
            }
            .addOnFailureListener {
                offer.routeDistance = 0f
                function()
            }
    }
}
