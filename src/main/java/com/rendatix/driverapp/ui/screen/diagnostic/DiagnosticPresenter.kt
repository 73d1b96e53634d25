/*
 * Handles receiver registration and status broadcasts for the diagnostic screen by routing each
 * call through the activity. When the activity is null, every call does nothing.
 */
package com.rendatix.driverapp.ui.screen.diagnostic

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.widget.ImageView
import com.rendatix.driverapp.legacy.model.Alert

class DiagnosticPresenter(private val activity: DiagnosticActivity?) {

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        activity?.let {
            // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                it.registerReceiver(receiver, filter)
            }
        }
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        activity?.unregisterReceiver(receiver)
    }

    fun updateUserStatus(alert: Alert) {
        // A passing check maps to "available" and a failing one to "alert".
        val status = if (alert.status) "available" else "alert"
        activity?.sendBroadcastUserStatus(status)
    }

    interface DiagnosticView {
        fun updateIconStatus(iconView: ImageView?, status: Boolean, isLastLocation: Boolean)
        fun updateLayoutStatus(alert: Alert?)
    }
}
