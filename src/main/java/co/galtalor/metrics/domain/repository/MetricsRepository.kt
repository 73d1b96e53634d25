/*
 * Contract for delivering one event with an authorization value; being suspend, it must be called
 * from a coroutine.
 */
package co.galtalor.metrics.domain.repository

import co.galtalor.metrics.Event

interface MetricsRepository {
    suspend fun sendEvent(auth: String, event: Event)
}
