/*
 * Checked exception with a built message: package id 42 and step 3 give "Waypoint 42 (3) has no
 * Tasks."
 */
package com.rendatix.driverapp.legacy.exception;

public class WaypointHasNoTasksException extends Exception {

    public WaypointHasNoTasksException(long packageId, int step) {
        super("Waypoint " + packageId + " (" + step + ") has no Tasks.");
    }
}
