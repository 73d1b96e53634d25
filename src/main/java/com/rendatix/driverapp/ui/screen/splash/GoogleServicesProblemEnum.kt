/*
 * Maps Google Play services result codes to the splash screen's problem texts, pairing each
 * ConnectionResult code with title, description and action string resources.
 */
package com.rendatix.driverapp.ui.screen.splash

import com.google.android.gms.common.ConnectionResult
import com.rendatix.driverapp.R

enum class GoogleServicesProblemEnum(
    val code: Int,
    val title: Int,
    val description: Int,
    val action: Int
) {
    SERVICE_NEEDS_UPDATE(
        code = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
        title = R.string.google_play_services_update_title,
        description = R.string.google_play_services_update_description,
        action = R.string.google_play_services_update_action
    ),
    SERVICE_MISSING_INSTALLATION(
        code = ConnectionResult.SERVICE_MISSING,
        title = R.string.google_play_services_missing_title,
        description = R.string.google_play_services_missing_description,
        action = R.string.google_play_services_missing_action
    );

    companion object {
        /**
         * Returns the constant whose code matches, e.g. ConnectionResult.SERVICE_MISSING gives
         * SERVICE_MISSING_INSTALLATION; any other code falls back to SERVICE_NEEDS_UPDATE.
         */
        fun byCode(code: Int): GoogleServicesProblemEnum {
            return values().find { it.code == code } ?: SERVICE_NEEDS_UPDATE
        }
    }
}
