// Stand-in for Facebook's battery-metrics core (com.facebook.battery:metrics-core), which no
// registry serves: a snapshot of counters that can be subtracted from another of its kind.
package com.facebook.battery.metrics.core;

public abstract class SystemMetrics<T extends SystemMetrics<T>> {

    /** A new snapshot holding this snapshot's counters less those of {@code other}. */
    public abstract T diff(T other);
}
