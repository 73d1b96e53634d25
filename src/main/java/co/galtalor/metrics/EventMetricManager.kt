/*
 * Holds one process-wide instance created by initialize. getInstance throws until initialize has
 * run, and a later initialize replaces the instance along with its session id. sendEvent never
 * blocks the caller: each call starts a coroutine on the given dispatcher that posts the event
 * through the repository with the stored auth token.
 */
package co.galtalor.metrics

import co.galtalor.metrics.domain.model.technical.TechnicalMetric
import co.galtalor.metrics.domain.repository.MetricsRepository
import co.galtalor.sdk.core.utils.log.GaltalorLogger
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends technical metric events in the background under one metrics session id.
 */
class EventMetricManager private constructor(
    private val authToken: String,
    private val repository: MetricsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    private var sessionId: String? = null

    /**
     * The metrics session id, created on first use.
     */
    fun getSessionId(): String = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }

    fun sendEvent(event: TechnicalMetric) {
        // Each call gets its own scope. Failures are logged, with fallback text when the exception
        // has no message, and never reach the caller.
        CoroutineScope(dispatcher).launch {
            try {
                repository.sendEvent(authToken, event)
            } catch (e: Exception) {
                GaltalorLogger.log("EventMetricManager", e.message ?: "Metric event not sent")
            }
        }
    }

    companion object {
        private var instance: EventMetricManager? = null

        fun initialize(authToken: String, repository: MetricsRepository, dispatcher: CoroutineDispatcher) {
            instance = EventMetricManager(authToken, repository, dispatcher)
        }

        fun getInstance(): EventMetricManager =
            instance ?: throw IllegalStateException("EventMetricManager not initialized")
    }
}
