/*
 * Connectivity check that BaseRemoteDataSource runs before each request.
 */
package co.galtalor.sdk.core.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a connected network.
 */
class NetworkUtils(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        // A missing ConnectivityManager and the lack of an active network both count as not
        // connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
