package com.rendatix.driverapp.ui.screen.diagnostic

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.rendatix.driverapp.legacy.model.Alert

/**
 * The activity is nullable; every call here does nothing when it is null.
 */
class DiagnosticPresenter(private val activity: DiagnosticActivity?) {

    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        activity?.let {
            // Not exported, so only broadcasts from inside the app reach the receiver.
            ContextCompat.registerReceiver(it, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        // Throws if the receiver is not registered, so it must be paired with registerReceiver.
        activity?.unregisterReceiver(receiver)
    }

    fun updateUserStatus(alert: Alert) {
        // Maps the alert flag to the user status string: true gives "available", false gives
        // "alert".
        val status = if (alert.status) "available" else "alert"
        activity?.sendBroadcastUserStatus(status)
    }

    interface DiagnosticView {
        fun updateIconStatus(iconView: ImageView?, status: Boolean, isLastLocation: Boolean)
        fun updateLayoutStatus(alert: Alert?)
    }
}
