/*
 * Stores one crash log string in the SDK's shared preferences and posts it to the crash-logs
 * endpoint. The log is deleted only after the backend answers success.
 */
package co.galtalor.sdk.metrics.crashes

import android.content.Context
import co.galtalor.sdk.core.SdkConfig
import co.galtalor.sdk.metrics.data.api.CrashLogsEndpoints
import co.galtalor.sdk.metrics.domain.entities.MetricsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the last crash log in the SDK's preferences until the backend has received it.
 */
class CrashLogsRepositoryImpl(private val context: Context, private val endpoints: CrashLogsEndpoints) {

    private val preferences
        get() = context.getSharedPreferences(SdkConfig.SDK_SHARED_PREF_NAME, Context.MODE_PRIVATE)

    fun save(crashLog: String) {
        // commit writes synchronously, so the log is on disk before the crash handler passes
        // control on. A new crash overwrites the previous log under the same key.
        preferences.edit().putString(CRASH_LOG_KEY, crashLog).commit()
    }

    fun send() {
        val crashLog = preferences.getString(CRASH_LOG_KEY, null) ?: return
        endpoints.sendCrashLog(mapOf("log" to crashLog)).enqueue(object : Callback<MetricsResponse> {
            override fun onResponse(call: Call<MetricsResponse>, response: Response<MetricsResponse>) {
                // A null body, a non-success body or a call to onFailure leaves the log stored, so
                // the next send retries it.
                if (response.body()?.success == true) preferences.edit().remove(CRASH_LOG_KEY).apply()
            }

            override fun onFailure(call: Call<MetricsResponse>, t: Throwable) = Unit
        })
    }

    private companion object {
        const val CRASH_LOG_KEY = "galtalor_crash_log"
    }
}
