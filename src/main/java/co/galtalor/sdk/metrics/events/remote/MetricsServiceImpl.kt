/*
 * Sends a batch of events to the metrics endpoint, trying up to three times and calling the
 * optional success callback only when a response body reports success. Each attempt enqueues an
 * asynchronous Retrofit call. Retries start from its callbacks with one fewer attempt, and each
 * attempt rebuilds the general metrics from MetricsManager.
 */
package co.galtalor.sdk.metrics.events.remote

import co.galtalor.sdk.metrics.data.api.MetricsEndpoints
import co.galtalor.sdk.metrics.domain.entities.BehaviorMetricsBody
import co.galtalor.sdk.metrics.domain.entities.MetricsResponse
import co.galtalor.sdk.metrics.events.GaltalorEvent
import co.galtalor.sdk.metrics.general.MetricsManager
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MetricsServiceImpl (
    private val authKey: String,
    private val sessionId: String,
    private val endpoint: MetricsEndpoints,
) : MetricsService {

    override fun send(events: List<GaltalorEvent>, onSendSuccess: (() -> Unit)?) {
        tryToSend(events = events, onSendSuccess = onSendSuccess)
    }

    private fun tryToSend(
        events: List<GaltalorEvent>,
        onSendSuccess: (() -> Unit)? = null,
        attempts: Int = THREE_ATTEMPTS
    ) {
        // With the default of three, the chain goes 3, 2, 1 and stops at 0. At most three requests
        // are sent, and a final failure calls nothing.
        if (attempts <= 0) { return }

        endpoint.sendEvent(
            authKey = authKey,
            generalMetrics = toGeneralMetricsAsStringifiedJson(),
            body = BehaviorMetricsBody(sessionId = sessionId, events = events)
        ).enqueue(object: Callback<MetricsResponse> {
            override fun onResponse(call: Call<MetricsResponse>, response: Response<MetricsResponse>) {
                // An empty body, such as from an HTTP error status, is retried like an
                // unsuccessful body.
                if (response.body() == null) { tryToSend(events, onSendSuccess, attempts - 1); return }

                val responseBody = response.body()
                // A body whose success is false or null counts as a failure and is retried.
                if (responseBody?.success == true) {
                    onSendSuccess?.invoke()
                } else {
                    tryToSend(events, onSendSuccess, attempts - 1)
                }
            }
            override fun onFailure(call: Call<MetricsResponse>, t: Throwable) {
                // Thrown errors, such as network failures, use the same countdown as unsuccessful
                // responses.
                tryToSend(events, onSendSuccess, attempts - 1)
            }
        })
    }

    /**
     * Serializes the context metrics, the config metrics and the session ID into one JSON string,
     * sent as its own argument beside the body.
     */
    private fun toGeneralMetricsAsStringifiedJson(): String {
        val metrics = MetricsManager.getContextMetrics()
        val configs = MetricsManager.getConfigMetrics()

        val generalMetricsAsJson = JSONObject()
        generalMetricsAsJson.put("metrics", metrics)
        generalMetricsAsJson.put("configs", configs)
        generalMetricsAsJson.put("sessionId", sessionId)

        return generalMetricsAsJson.toString()
    }

    companion object {
        private const val THREE_ATTEMPTS = 3
    }
}
