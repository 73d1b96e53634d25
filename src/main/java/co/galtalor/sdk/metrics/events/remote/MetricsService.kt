/*
 * Declares sending a batch of events, with an optional callback on success.
 */
package co.galtalor.sdk.metrics.events.remote

import co.galtalor.sdk.metrics.events.GaltalorEvent

interface MetricsService {
    fun send(events: List<GaltalorEvent>, onSendSuccess: (() -> Unit)? = null)
}
