/*
 * Nests geometry and location so a waypoint's coordinates are read as
 * getGeometry().getLocation().getLat() and getLng().
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * Geocoded address of a waypoint; its geometry holds the position.
 */
public class AddressData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both levels are created by default, so the chain gives 0.0 coordinates instead of failing
     * when nothing was filled in.
     */
    private Geometry geometry = new Geometry();

    public Geometry getGeometry() {
        return geometry;
    }

    public static class Geometry implements Serializable {
        private static final long serialVersionUID = 1L;

        private Location location = new Location();

        public Location getLocation() {
            return location;
        }
    }

    public static class Location implements Serializable {
        private static final long serialVersionUID = 1L;

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
