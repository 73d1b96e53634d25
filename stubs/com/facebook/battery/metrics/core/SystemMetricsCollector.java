// Stand-in for Facebook's battery-metrics core (com.facebook.battery:metrics-core), which no
// registry serves: something that fills snapshots of one kind of counters.
package com.facebook.battery.metrics.core;

@SuppressWarnings("rawtypes")
public abstract class SystemMetricsCollector<T extends SystemMetrics> {

    /** An empty snapshot for {@link #getSnapshot}. */
    public abstract T createMetrics();

    /** Fills {@code snapshot} with the current counters; false when they cannot be read. */
    public abstract boolean getSnapshot(T snapshot);
}
