/*
 * Only inflates order_settings_activity inside the legacy BaseActivity; everything the screen
 * shows and does comes from that layout and its fragment, not from this class.
 */
package com.rendatix.driverapp.ui.screen.settings.orders

import android.os.Bundle
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.base.BaseActivity

/**
 * The order settings of the legacy menu's settings: hosts OrderSettingsFragment (the "attend start
 * orders" choice), which sets the action bar's title and up button.
 */
class OrderSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_settings_activity)
    }
}
