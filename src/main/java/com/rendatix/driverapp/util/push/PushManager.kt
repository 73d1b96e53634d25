/*
 * Routes a push intent to every injected handler that accepts the code in its JSON payload, and
 * logs and drops intents that no handler accepts.
 */
package com.rendatix.driverapp.util.push

import android.content.Intent

import com.rendatix.driver.base.DebugOpenClass

import org.json.JSONObject

import timber.log.Timber

import javax.inject.Inject

@DebugOpenClass
class PushManager @Inject constructor(
        private val pushHandlers: Set<@JvmSuppressWildcards PushHandler<*>>
) {

    fun handlePushIntent(intent: Intent) {
        if (!intent.hasExtra(PAYLOAD_KEY)) {
            Timber.e(Error("No payload on push ${intent.extras}"))
            return
        }

        // JSONObject and getString throw if the payload is malformed or has no code field, and
        // nothing here catches that.
        val json = JSONObject(intent.getStringExtra(PAYLOAD_KEY))
        val code = json.getString(JSON_CODE_KEY)

        val handlers = pushHandlers.filter { it.canHandleToken(code) }
        if (handlers.isEmpty()) {
            val error = Error("Can't handle notification with code $code")
            Timber.e(error)
            return
        }

        Timber.i("Handling push with code $code")
        // Every matching handler runs, not only the first.
        handlers.forEach { it.handlePush(intent.extras!!) }

    }

}
