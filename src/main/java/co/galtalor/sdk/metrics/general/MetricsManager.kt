/*
 * Process-wide holder of SDK metrics state: init stores the Application and builds the crash log
 * manager, and later calls read from them. It builds the context and config JSON objects that the
 * events sender attaches to each request. It keeps a per-install user ID in shared preferences and
 * forwards crash reporting calls to the manager. init must run first, because the crash methods
 * need the manager and the context metrics and user ID depend on the stored Application.
 */
package co.galtalor.sdk.metrics.general

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import co.galtalor.sdk.core.SdkConfig
import co.galtalor.sdk.metrics.crashes.CrashLogsManager
import co.galtalor.sdk.metrics.crashes.CrashLogsRepositoryImpl
import co.galtalor.sdk.metrics.data.api.GaltalorCrashApiClient
import java.text.Normalizer
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

object MetricsManager {

    @get:JvmName("lazyUserId")
    private val userId: String? by lazy {
        context?.let {
            val sharedPreferences = it.getSharedPreferences(
                SdkConfig.SDK_SHARED_PREF_NAME,
                Context.MODE_PRIVATE
            )
            if (sharedPreferences.getString(USER_INSTALL_ID_KEY, null) == null) {
                val newUserId = UUID.randomUUID().toString()
                // apply writes to disk in the background, and the new value is returned at once
                // without waiting for the write.
                sharedPreferences.edit().putString(USER_INSTALL_ID_KEY, newUserId).apply()
                newUserId
            } else {
                sharedPreferences.getString(USER_INSTALL_ID_KEY, null)
            }
        }
    }

    private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    private var context: Application? = null
    /**
     * Set only by init, so the crash reporting methods throw if they are called before it.
     */
    private lateinit var crashLogsManager: CrashLogsManager

    fun init(application: Application) {
        context = application
        crashLogsManager = CrashLogsManager(
            repository = CrashLogsRepositoryImpl(
                context = application,
                endpoints = GaltalorCrashApiClient.getEndpoints()
            )
        )
    }

    @Throws(JSONException::class)
    fun getConfigMetrics(): JSONObject {
        return JSONObject().apply {
            put("document_tutorial", SdkConfig.showDocumentTutorial)
            put("liveness_tutorial", SdkConfig.showLivenessTutorial)
            put("liveness_fallback", SdkConfig.livenessFallbackEnabled)
            put("logging_level", SdkConfig.debugLoggingLevel)
            put("crash_reporting", SdkConfig.crashReportingEnabled)
            put("events_handler", SdkConfig.listeningEvents)
        }
    }

    /**
     * Strips diacritics: NFD splits "é" into "e" plus a combining accent, which the regex then
     * removes, so "Café" becomes "Cafe".
     */
    fun CharSequence.unaccent(): String =
        Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace(REGEX_UNACCENT, "")

    /*
    * This object contains the following metrics:
    * - app_id
    * - app_version
    * - app_platform
    * - app_name
    * - device_model
    * - device_brand
    * - device_platform
    * - os_version
    * - sdk_version
    * - bridge_version
    * - request_type
    * */
    fun getContextMetrics(): JSONObject {
        // Every step runs in one try block, so an exception stops the remaining puts and the
        // partly filled object is returned instead of being thrown.
        val mContext = JSONObject()
        try {
            context?.packageName?.let {
                if (it.isNotEmpty()) {
                    mContext.put("app_id", context?.packageName)
                }
            }

            context?.let {
                val packageManager: PackageManager = it.packageManager
                val packageName: String = it.packageName
                // If the package lookup throws, app_version, app_name and every device and SDK key
                // after it are left out.
                val packageInfo: PackageInfo? = packageName?.let { name ->
                    packageManager?.getPackageInfo(
                        name,
                        PackageManager.GET_ACTIVITIES
                    )
                }
                // A null versionName becomes the text "null" through Kotlin's nullable toString.
                mContext.put(
                    "app_version",
                    packageInfo?.versionName.toString()
                )

                // Failures while reading the label are caught here, so they only replace app_name
                // with "undefined".
                try {
                    mContext.put(
                        "app_name",
                        it.applicationInfo.loadLabel(it.packageManager).toString().unaccent()
                    )
                } catch (exception: Exception) {
                    mContext.put("app_name", "undefined")
                }
            }

            mContext.put("device_platform", "ANDROID")
            if (Build.MANUFACTURER.isNotEmpty()) {
                mContext.put("device_brand", Build.MANUFACTURER)
            }
            if (Build.MODEL.isNotEmpty()) {
                mContext.put("device_model", Build.MODEL)
            }
            if (Build.VERSION.RELEASE.isNotEmpty()) {
                mContext.put("os_version", Build.VERSION.RELEASE)
            }
            if ("3.1.1".isNotEmpty()) {
                mContext.put(
                    "sdk_version",
                    "3.1.1"
                )
            }

            // org.json removes the key when put is given null, so a null setting leaves the key
            // out.
            mContext.put("app_platform", SdkConfig.appPlatform)
            mContext.put("bridge_version", SdkConfig.bridgeVersion)
            // This value is always a string here, and it is empty when no network is active.
            mContext.put("request_type", getRequestType(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mContext
    }

    private fun getRequestType(context: Context?): String? {
        return getConnectivityType(context)
    }

    /**
     * Returns an empty string when there is no context, no ConnectivityManager or no active
     * network. Otherwise it returns one of WI-FI, MOBILE_DATA, VPN or NOT_DEFINED.
     */
    private fun getConnectivityType(context: Context?): String {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var result: String
        result = ""
        if (connectivityManager != null) {
            // From API 23 the active network's capabilities are checked. Older releases fall back
            // to the legacy NetworkInfo type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                var isVPN: Boolean? = false
                if (networkCapabilities == null) {
                    return ""
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    isVPN = true
                }
                // Wi-Fi is checked before cellular and VPN, so a VPN carried over Wi-Fi reports
                // WI-FI. VPN is chosen only when neither Wi-Fi nor cellular is present.
                result = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    "WI-FI"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    "MOBILE_DATA"
                } else {
                    //for check internet over VPN or not
                    if (isVPN!!) {
                        "VPN"
                    } else {
                        "NOT_DEFINED"
                    }
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                result = if (networkInfo == null) {
                    ""
                } else {
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> "WI-FI"
                        ConnectivityManager.TYPE_MOBILE -> "MOBILE_DATA"
                        ConnectivityManager.TYPE_VPN -> "VPN"
                        else -> "NOT_DEFINED"
                    }
                }
            }
        }
        return result
    }

    fun enableCrashReporting() {
        crashLogsManager.enableCrashReporting()
    }

    fun sendPersistedCrashLog() {
        crashLogsManager.sendLogs()
    }

    /**
     * The first call triggers the lazy lookup. Later calls return the cached value, even when it
     * was null.
     */
    fun getUserId(): String? = userId

    private const val USER_INSTALL_ID_KEY = "galtalor_sdk_user_id"
}
