/*
 * Persists one analytics flag in SharedPreferences; initialize must run before the property is
 * read or written.
 */
package com.rendatix.driverapp.data.analytics

import android.content.SharedPreferences
import com.rendatix.driverapp.util.edit

object AnalyticsStore {
    private lateinit var sharedPreferences: SharedPreferences

    fun initialize(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }

    /**
     * Reads false when the key was never stored; the setter writes through the edit extension.
     */
    var shouldTrackPreSignUpCompleted
        get() = sharedPreferences.getBoolean(KEY_SHOULD_TRACK_PRESIGNUP_COMPLETED, false)
        set(value) = sharedPreferences.edit {
            putBoolean(KEY_SHOULD_TRACK_PRESIGNUP_COMPLETED, value)
        }
}

const val KEY_SHOULD_TRACK_PRESIGNUP_COMPLETED = "should_track_presignup_completed"
