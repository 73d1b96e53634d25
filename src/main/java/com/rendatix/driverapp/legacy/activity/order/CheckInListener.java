/*
 * A single callback that carries no data and returns nothing.
 */
package com.rendatix.driverapp.legacy.activity.order;

/**
 * Called once a check-in has been recorded and queued for upload.
 */
public interface CheckInListener {
    void checkInDone();
}
