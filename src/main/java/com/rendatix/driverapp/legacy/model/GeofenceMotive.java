/*
 * Immutable once built: the constructor sets id, label and action, and there are no setters.
 * Because it is Serializable, a list of motives can be handed between screens whole.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * A reason the driver may give for being away from the waypoint's geofence, and the log action it
 * sends.
 */
public class GeofenceMotive implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String label;
    private String action;

    public GeofenceMotive(String id, String label, String action) {
        this.id = id;
        this.label = label;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return action;
    }
}
