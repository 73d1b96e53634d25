/*
 * Helpers for metric payloads. getTimestamp builds a new UTC formatter on each call, so no
 * SimpleDateFormat state is shared between threads. getConnectivityType names the active network's
 * transport. featureSequence expects a Flow constant's name and returns an empty list for any
 * other string.
 */
package co.galtalor.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MetricsUtils {

    /**
     * Now, as an ISO 8601 UTC time.
     */
    fun getTimestamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())

    fun getConnectivityType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return ""
        // The checks run in order, so a network reporting both Wi-Fi and VPN transports is labeled
        // WI-FI; any other transport, such as Ethernet, gives NOT_DEFINED.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WI-FI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE_DATA"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            else -> "NOT_DEFINED"
        }
    }

    /**
     * The steps a flow goes through, in order.
     */
    fun featureSequence(flowName: String): List<String> = when (flowName) {
        "COMPLETE" -> listOf("document", "liveness")
        "DOC" -> listOf("document")
        "LIVENESS" -> listOf("liveness")
        else -> emptyList()
    }
}
