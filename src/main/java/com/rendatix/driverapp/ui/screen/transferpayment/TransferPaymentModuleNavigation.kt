/*
 * Opens the transfer payment method screen for module navigation.
 */
package com.rendatix.driverapp.ui.screen.transferpayment

import android.content.Context
import android.content.Intent

import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation

class TransferPaymentModuleNavigation(private val context: Context) : ModuleNavigation(context) {
    /**
     * The optional argument is ignored and no extras are added.
     */
    override fun createIntent(optional: String?) = Intent(context, TransferPaymentMethodActivity::class.java)
}
