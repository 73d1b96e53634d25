/*
 * Wraps Firebase Remote Config: initialize loads bundled XML defaults, request suspends until a
 * fetch finishes and activates the fetched values only on success, and isRemoteConfigEnabled reads
 * a boolean keyed by the enum's value.
 */
package com.rendatix.driverapp.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driverapp.R
import com.rendatix.driver.base.util.RemoteConfigEnum
import kotlinx.coroutines.experimental.suspendCancellableCoroutine

/**
 * Zero seconds makes any cached values count as stale, so fetch does not reuse them.
 */
private const val CACHE_EXPIRATION: Long = 0

@DebugOpenClass
class FireBaseRemoteConfigWrapper(private val fireBaseRemoteConfig: FirebaseRemoteConfig) {

    fun initialize() {
        fireBaseRemoteConfig.setDefaults(R.xml.remote_config_defaults)
    }

    fun isRemoteConfigEnabled(config: RemoteConfigEnum): Boolean {
        return fireBaseRemoteConfig.getBoolean(config.value)
    }

    suspend fun request() = suspendCancellableCoroutine<Unit> { continuation ->
        fireBaseRemoteConfig.fetch(CACHE_EXPIRATION)
                .addOnCompleteListener { task ->
                    if (continuation.isActive) {
                        if (task.isSuccessful) {
                            fireBaseRemoteConfig.activateFetched()
                        }
                        // Resumes on failure too, so the previously active or default values stay
                        // in effect.
                        continuation.resume(Unit)
                    }
                }
    }
}
