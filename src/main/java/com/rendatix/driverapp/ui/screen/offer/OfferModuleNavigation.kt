/*
 * Opens OfferPushActivity for a module navigation request, using the optional value as the offer
 * uuid and an empty string when it is null.
 */
package com.rendatix.driverapp.ui.screen.offer

import android.content.Context
import android.content.Intent

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation

class OfferModuleNavigation(private val context: Context) : ModuleNavigation(context) {

    override fun createIntent(optional: String?): Intent {
        return OfferPushActivity.newIntent(context, optional ?: "")
    }
}
