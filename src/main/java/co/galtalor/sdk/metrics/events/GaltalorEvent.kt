/*
 * A flow event record that goes to the host callback and to the metrics logger.
 * GaltalorEventsManager fills its timestamp when the event is registered.
 */
package co.galtalor.sdk.metrics.events

/**
 * A flow event: its status (e.g. "Start"), the step, the document when there is one, and extra
 * parameters.
 */
data class GaltalorEvent(
    val status: String,
    val step: String,
    val document: String?,
    val params: Map<String, Any>,
    val timestamp: String
)

/**
 * Host callback that receives each flow event once a handler is set.
 */
interface GaltalorEventsHandler {
    fun onEvent(event: GaltalorEvent)
}
