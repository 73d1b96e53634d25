/*
 * Read-only holders: no setter or constructor fills any field of either class, so every text comes
 * only from deserialization and any of them may be null. Both levels are Serializable, so a whole
 * block can be put into a Bundle and read back.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * Server texts for the screen that blocks a check-in outside the geofence: one set for a driver far
 * from the waypoint, one for a driver with the GPS off.
 */
public class GeofenceBlock implements Serializable {
    private static final long serialVersionUID = 1L;

    private GeofenceBlockTexts farFromLocationBlockText;
    private GeofenceBlockTexts gpsOffBlockText;

    public GeofenceBlockTexts getFarFromLocationBlockText() {
        return farFromLocationBlockText;
    }

    public GeofenceBlockTexts getGpsOffBlockText() {
        return gpsOffBlockText;
    }

    /**
     * Four independent strings with no defaults, so a key missing from the server's answer leaves
     * its text null.
     */
    public static class GeofenceBlockTexts implements Serializable {
        private static final long serialVersionUID = 1L;

        private String alertTitle;
        private String alertDescription;
        private String title;
        private String description;

        public String getAlertTitle() {
            return alertTitle;
        }

        public String getAlertDescription() {
            return alertDescription;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
