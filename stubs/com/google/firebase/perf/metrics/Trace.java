// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf), which no registry
// serves: a named trace whose attributes and metrics are recorded nowhere and sent nowhere.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;

public class Trace {

    private final String name;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(@NonNull String attribute, @NonNull String value) {
    }

    public void putMetric(@NonNull String metricName, long value) {
    }

    @NonNull
    @Override
    public String toString() {
        return "Trace(" + name + ")";
    }
}
