/*
 * Supplies the intent that opens OrderOfferActivity for the shared module navigation; the optional
 * argument is ignored, so every call returns the same intent.
 */
package com.rendatix.driverapp.di

import android.content.Context
import android.content.Intent

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity

class OfferModuleNavigation(private val context: Context) : ModuleNavigation(context) {

    override fun createIntent(optional: String?): Intent {
        return Intent(context, OrderOfferActivity::class.java)
    }

}
