/*
 * Both methods return nothing; logEvent takes the event as a plain string and closeAlert takes no
 * argument.
 */
package com.rendatix.driverapp.legacy.activity;

/**
 * What the geofence-exit alert (GeofenceTransitionAlertFragment) asks of its host: to close it
 * once the driver acknowledged, and to log the alert's events.
 */
public interface GeofenceTransitionAlertCallback {
    void closeAlert();

    void logEvent(String event);
}
