/*
 * Turns an order passed as a JSON string into an Intent. It saves the parsed order in UserPref,
 * then opens either NewHomeActivity or OrderCorpActivity depending on shouldOpenFlecha, and
 * attaches the order as an extra.
 */
package com.rendatix.driverapp.di

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity
import com.rendatix.driverapp.util.shouldOpenFlecha

class OrderModuleNavigation(
    private val context: Context,
    private val remoteConfigWrapper: FireBaseRemoteConfigWrapper
) : ModuleNavigation(context) {
    /**
     * optional must hold a serialized Order: a null value fails at !! with a NullPointerException,
     * and Gson throws on malformed JSON.
     */
    override fun createIntent(optional: String?): Intent {
        val order = Gson().fromJson(optional!!, Order::class.java)
        // The order is persisted before any activity is chosen, so the saved current order is
        // replaced even when the target is decided afterwards.
        UserPref.saveCurrentOrder(context, order)
        val intent = if (shouldOpenFlecha(order)) {
            Intent(context, NewHomeActivity::class.java)
        } else {
            Intent(context, OrderCorpActivity::class.java)
        }
        // The extra is always stored under the key "order" for both targets, so either activity
        // reads it with that same key.
        intent.putExtra("order", order)
        return intent
    }
}
