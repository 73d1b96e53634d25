/*
 * Sends an Event to the metrics endpoint by casting it to TechnicalMetric, mapping it with
 * TechnicalMetricMapper and wrapping the result in EventResponse.
 */
package co.galtalor.metrics.data.repository

import co.galtalor.metrics.Event
import co.galtalor.metrics.data.api.SendMetricEvent
import co.galtalor.metrics.data.mapper.TechnicalMetricMapper
import co.galtalor.metrics.data.model.EventResponse
import co.galtalor.metrics.domain.model.technical.TechnicalMetric
import co.galtalor.metrics.domain.repository.MetricsRepository

class MetricsRepositoryImpl(
    private val metricEndpoint: SendMetricEvent,
    private val technicalMetricMapper: TechnicalMetricMapper
) : MetricsRepository {

    override suspend fun sendEvent(auth: String, event: Event) {
        // The cast throws ClassCastException for any Event that is not a TechnicalMetric, so only
        // technical metrics reach the mapper.
        val eventMap = technicalMetricMapper.map(
            event as TechnicalMetric)


        // The auth value goes to the endpoint as given.
        metricEndpoint.sendEvent(
            auth = auth,
            eventResponse = EventResponse(eventMap)
        )
    }
}
