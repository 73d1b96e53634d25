package co.galtalor.metrics

/**
 * A metric event sent to the metrics backend.
 */
interface Event
