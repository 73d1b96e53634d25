/*
 * Implemented by activities so the fragments can call back without knowing the concrete class;
 * none of the methods takes an argument.
 */
package com.rendatix.driverapp.legacy.activity.order;

import com.rendatix.driverapp.legacy.geofence.GeofenceController;

/**
 * An order screen that geofences its current waypoint: the geofence fragments reach the
 * controller through it, return to the checkpoint screen, or open geofence support.
 */
public interface OrderGeofenceAwareActivity {
    GeofenceController getGeofenceController();

    void backToCheckpointScreen();

    void startGeofenceSupport();
}
