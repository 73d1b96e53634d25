/*
 * Hosts the diagnostic screen and relays the driver's status to the background location service as
 * a broadcast, with the status string stored under the service's key.
 */
package com.rendatix.driverapp.ui.screen.diagnostic

import android.content.Intent
import android.os.Bundle
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.base.BaseActivity
import com.rendatix.driverapp.legacy.location.BackgroundService

class DiagnosticActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diagnostic_activity)
    }

    /** Tells the location service the driver's status, as the routes home does. */
    fun sendBroadcastUserStatus(status: String) {
        // The presenter passes only "available" or "alert" here.
        sendBroadcast(Intent(BackgroundService.BROADCAST_RECEIVER_AVAILABILITY).putExtra(BackgroundService.STATUS_KEY, status))
    }
}
