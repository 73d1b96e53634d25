/*
 * Holds a single flag in the SharedPreferences passed to initialize. That flag records whether the
 * pre-sign-up completed event still needs tracking.
 */
package com.rendatix.driver.base.report.analytics

import android.content.SharedPreferences
import com.rendatix.driver.base.os.edit

object AnalyticsStore {

    private lateinit var sharedPreferences: SharedPreferences

    fun initialize(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }

    /**
     * Reading or writing before initialize throws, because sharedPreferences is lateinit. A flag
     * that was never set reads as false.
     */
    var shouldTrackPreSignUpCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOULD_TRACK_PRESIGNUP_COMPLETED, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(KEY_SHOULD_TRACK_PRESIGNUP_COMPLETED, value)
            }
        }
}
