/*
 * Handles SETTINGS pushes by switching on the push title; only update-driver-profile has an
 * effect, which is to send a broadcast with a fixed action.
 */
package com.rendatix.driverapp.util.push.pushhandler

import android.app.Application
import android.content.Intent

import com.rendatix.driver.base.data.model.Push
import com.rendatix.driver.base.data.push.PushHandler

private const val NOTIFICATION_CODE_SETTINGS = "SETTINGS"
private const val TITLE_UPDATE_DRIVER_PROFILE = "update-driver-profile"

class SettingsPushHandler(
    private val application: Application
) : PushHandler<Push>(Push::class.java) {

    private val acceptableCodes = arrayOf(NOTIFICATION_CODE_SETTINGS)

    override fun getAcceptableCodes(): Array<String> {
        return acceptableCodes
    }

    override fun onNewPush(push: Push) {
        // Any other title, including null, matches no branch, and the push is dropped without
        // notice.
        when (push.title) {
            TITLE_UPDATE_DRIVER_PROFILE -> updateDriverProfile()
        }
    }

    /**
     * vai dar um broadcast para o aplicativo solicitando o update do perfil do profissional.
     */
    private fun updateDriverProfile() {
        // The intent carries no extras and no target package.
        application.sendBroadcast(Intent("com.rendatix.BROADCAST_UPDATE_DRIVER_PROFILE"))
    }
}
