/*
 * Stores one installation id in the SDK's private preferences.
 */
package co.galtalor.toolkit.core.data.device_id.datasource

import android.content.Context
import co.galtalor.sdk.core.SdkConfig
import java.util.UUID

/**
 * Keeps one generated id per installation in the SDK's preferences.
 */
class UniqueIDDataSource(context: Context) {
    private val preferences =
        context.getSharedPreferences(SdkConfig.SDK_SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * The first call generates a random UUID and stores it with apply, which writes
     * asynchronously; later calls return the stored value until the app's data is cleared.
     */
    fun getUniqueId(): String =
        preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY, it).apply()
        }

    private companion object {
        const val KEY = "galtalor_unique_id"
    }
}
