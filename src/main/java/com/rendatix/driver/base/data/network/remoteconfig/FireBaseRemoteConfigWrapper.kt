/*
 * Wraps FirebaseRemoteConfig: initialize loads the bundled XML defaults, request fetches fresh
 * values and activates them, and every getter reads by the enum's value key. Until a fetch
 * succeeds and activates, getters return the defaults, so initialize should run before any read.
 */
package com.rendatix.driver.base.data.network.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.R
import com.rendatix.driver.base.util.RemoteConfigEnum
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Zero cache expiration makes each fetch ask for fresh values instead of reusing cached ones.
 */
private const val CACHE_EXPIRATION = 0L

@DebugOpenClass
class FireBaseRemoteConfigWrapper(private val fireBaseRemoteConfig: FirebaseRemoteConfig) {

    fun initialize() {
        fireBaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun isRemoteConfigEnabled(config: RemoteConfigEnum): Boolean {
        return fireBaseRemoteConfig.getBoolean(config.value)
    }

    fun displayPackageInstructionsOnDelivery(config: RemoteConfigEnum): Boolean {
        return fireBaseRemoteConfig.getBoolean(config.value)
    }

    fun displayPackageDelivery(config: RemoteConfigEnum): Boolean {
        return fireBaseRemoteConfig.getBoolean(config.value)
    }

    fun remoteConfigValue(config: RemoteConfigEnum): Int {
        // toInt keeps only the low 32 bits, so 4294967297L becomes 1.
        return fireBaseRemoteConfig.getLong(config.value).toInt()
    }

    fun getLongValue(config: RemoteConfigEnum): Long {
        return fireBaseRemoteConfig.getLong(config.value)
    }

    fun getStringValue(config: RemoteConfigEnum): String {
        return fireBaseRemoteConfig.getString(config.value)
    }

    /**
     * Resumes with Unit whether the fetch succeeds or fails, so a failed fetch just leaves the
     * previously active values in place.
     */
    suspend fun request() = suspendCancellableCoroutine<Unit> {
        fireBaseRemoteConfig.fetch(CACHE_EXPIRATION).addOnCompleteListener { task ->
            if (!it.isActive) return@addOnCompleteListener
            if (task.isSuccessful) {
                fireBaseRemoteConfig.activate()
            }

            it.resume(Unit)
        }
    }
}
