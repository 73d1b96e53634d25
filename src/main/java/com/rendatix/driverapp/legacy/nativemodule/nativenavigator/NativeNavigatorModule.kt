/*
 * Lets React Native JavaScript open the native transfer payment screen, starting
 * TransferPaymentMethodActivity from the current activity with a method parsed from a string.
 */
package com.rendatix.driverapp.legacy.nativemodule.nativenavigator

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity

class NativeNavigatorModule(reactApplicationContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactApplicationContext) {

    override fun getName() = "NativeNavigator"

    @ReactMethod
    fun openTransferScreen(transferType: String) {
        // Throws if no activity is current or if TransferMethod.byValue returns null for the
        // string.
        currentActivity!!.let { activity ->
            activity.startActivity(TransferPaymentMethodActivity.newIntent(currentActivity!!, TransferMethod.byValue(transferType)!!))
        }
    }
}
