package com.rendatix.driver.offer.arch

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.Bundle
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.offer.data.OfferCode
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.screen.OfferActivity
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Responsible to navigate to other parts of the app.
 *
 */
@DebugOpenClass
@Singleton
class OfferNavigator @Inject constructor(
    private val application: Application,
    @Named("Order") private val orderNavigation: ModuleNavigation,
) {

    /**
     * Open the offer screen passing information through component extras
     *
     * @param extras
     */
    fun openScreen(extras: Bundle) {
        // The payload extra holds the offer as JSON; the screen opens only after the distance is
        // set.
        val offer =
            Gson().fromJson(extras.getString("payload"), DataOffer::class.java)
        calculateDistanceFromOrigin(offer) {
            OfferActivity.newIntent(
                application,
                offer
            ).apply {
                // Needed because the Application context has no activity task to start into.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(this)
            }
        }
    }

    /**
     * Open the Order screens
     *
     */
    fun openOrderScreen(result: String) {
        orderNavigation.openScreen(result) {
            // Clears the existing task so the order screen becomes the only one on the back stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
    /**
     * Send a broadcast to all receivers that are listening to the [OfferCode.broadcast] code
     *
     * @param code the code of the cause of this broadcast
     * @param extras the extras to be added to the broadcast
     */
    fun sendBroadcast(code: OfferCode, extras: Bundle) {
        Intent(code.broadcast)
            .apply {
                putExtras(extras)
            }.also {
                // Reaches every receiver registered for the code's broadcast action.
                application.sendBroadcast(it)
            }
    }

    /**
     * Location permission is assumed granted before this is called.
     */
    @SuppressLint("MissingPermission")
    fun calculateDistanceFromOrigin(offer: DataOffer, function: () -> Unit) {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(application)
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location ->
                val distance = location?.run {
                    // The provider name is irrelevant here; only the coordinates are used for
                    // distanceTo.
                    Location("").apply {
                        latitude = offer.originPosition.lat
                        longitude = offer.originPosition.lng
                    }.let { originLocation ->
                        this.distanceTo(originLocation)
                    }
                } ?: 0.0f

                // Straight-line distance in meters from the device to the origin, not a route
                // length.
                offer.routeDistance = distance
                function()
            }
            .addOnFailureListener {
                // On failure the screen still opens, with distance 0.
                offer.routeDistance = .0f
                function()
            }
    }
}
