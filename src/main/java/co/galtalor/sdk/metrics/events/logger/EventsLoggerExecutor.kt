/*
 * Holds the auth key and the metrics endpoints built at init. Each log call wraps one event in a
 * new MetricsServiceImpl for the given session and sends it.
 */
package co.galtalor.sdk.metrics.events.logger

import android.app.Application
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.sdk.metrics.data.api.MetricsEndpoints
import co.galtalor.sdk.metrics.events.GaltalorEvent
import co.galtalor.sdk.metrics.events.remote.MetricsServiceImpl

/**
 * Sends each flow event to the metrics backend once init has given it the auth token.
 */
object EventsLoggerExecutor {
    private var authKey: String? = null
    private var endpoints: MetricsEndpoints? = null

    @JvmStatic
    fun init(app: Application, authKey: String) {
        this.authKey = authKey
        endpoints = GaltalorApiClient.create()
    }

    fun log(event: GaltalorEvent, sessionId: String) {
        // Before init both fields are null, and the event is dropped silently.
        val key = authKey ?: return
        val endpoint = endpoints ?: return
        MetricsServiceImpl(key, sessionId, endpoint).send(listOf(event))
    }
}
