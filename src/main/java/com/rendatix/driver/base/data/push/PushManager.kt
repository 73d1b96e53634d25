/*
 * Routes an incoming push Intent to each injected PushHandler whose canHandleToken accepts the
 * code derived from its extras. Pushes with none of the three known extras, or with no accepting
 * handler, are logged as errors and dropped.
 */
package com.rendatix.driver.base.data.push

import android.content.Intent
import com.rendatix.driver.base.DebugOpenClass
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

@DebugOpenClass
class PushManager @Inject constructor(private val pushHandlers: Set<@JvmSuppressWildcards PushHandler<*>>) {

    fun handlePushIntent(intent: Intent) {
        if (!isAbleToHandlePushNotification(intent)) {
            Timber.e(Error("No payload on push ${intent.extras}"))
            return
        }
        val pushNotificationCode = getPushNotificationCode(intent)
        val acceptableHandlers = pushHandlers.filter { it.canHandleToken(pushNotificationCode) }
        if (acceptableHandlers.isEmpty()) {
            Timber.e(Error("Can't handle notification with code $pushNotificationCode"))
            return
        }
        Timber.i("Handling push with code $pushNotificationCode")
        for (pushHandler in acceptableHandlers) {
            // extras is non-null here because a hasExtra check succeeded above, and more than one
            // handler may receive the same push.
            pushHandler.handlePush(intent.extras!!)
        }
    }

    private fun getPushNotificationCode(intent: Intent): String {
        return when {
            // Precedence is payload, then marketing cloud, then body; a payload must be JSON with
            // a _code string field or JSONObject throws.
            intent.hasExtra(PAYLOAD_KEY) -> JSONObject(intent.getStringExtra(PAYLOAD_KEY)).getString(JSON_CODE_KEY)
            intent.hasExtra(MARKETING_CLOUD_KEY) -> NOTIFICATION_CODE_MARKETING_CLOUD
            intent.hasExtra(NOTIFICATION_BODY_KEY) -> SIMPLE_NOTIFICATION_CODE
            else -> ""
        }
    }

    private fun isAbleToHandlePushNotification(intent: Intent): Boolean {
        return intent.hasExtra(PAYLOAD_KEY) || intent.hasExtra(MARKETING_CLOUD_KEY) || intent.hasExtra(NOTIFICATION_BODY_KEY)
    }
}
