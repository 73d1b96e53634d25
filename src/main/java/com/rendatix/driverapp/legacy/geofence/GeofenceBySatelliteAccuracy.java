package com.rendatix.driverapp.legacy.geofence;

import android.location.Location;

import java.util.Date;

public class GeofenceBySatelliteAccuracy {

    public enum RendatixGeoFenceStatus {
        NONE,
        DRIVER_LOCATION_CLOSE,
        DRIVER_LOCATION_FAR,
        DRIVER_LOCATION_FAR_ALERT,
        DRIVER_LOCATION_FAR_BLOCK,
        DRIVER_LOCATION_UNKNOWN,
        DRIVER_LOCATION_EXPIRED,
        INVALID_GPS_ACCURACY
    }

    private double farAwayThresh = 0.000001;    // maximum probability threshold for a "maybe I'm not close" result
    private double unknownThresh = 0.0001;      // maximum probability threshold for a "Unknown Distance" result
    private double maxAccuracy = 35;            // maximum accuracy of the GPS in meters
    private long timeWindow = 5 * 60 * 1000;    // maximum time window for keeping position old for validating the distance 5min
    private double alertDistanceThreshold = 419.04;
    private double blockDistanceThreshold = 567.75;

    public void setMaxAccuracy(double maxAccuracy) {
        this.maxAccuracy = maxAccuracy;
    }

    public double getMaxAccuracy() {
        return maxAccuracy;
    }

    public void setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
    }

    public double getTimeWindow() {
        return timeWindow;
    }

    public void setFarAwayThreshold(double thresh) {
        this.farAwayThresh = thresh;
    }

    public double getFarAwayThreshold() {
        return farAwayThresh;
    }

    public void setUnknownThreshold(double thresh) {
        this.unknownThresh = thresh;
    }

    public double getUnknownThreshold() {
        return unknownThresh;
    }

    public void setAlertDistanceThreshold(double alertDistanceThreshold) {
        this.alertDistanceThreshold = alertDistanceThreshold;
    }

    public double getAlertDistanceThreshold() {
        return alertDistanceThreshold;
    }

    public void setBlockDistanceThreshold(double blockDistanceThreshold) {
        this.blockDistanceThreshold = blockDistanceThreshold;
    }

    public double getBlockDistanceThreshold() {
        return blockDistanceThreshold;
    }

    /**
     * Gaussian prob density function
     * @param x - the distance from the handler location to the center of the waypoint.
     * @param S - the accuracy of the handler position (based on the satellites signals).
     * @return the probability density for the given distance and accuracy.
     */
    public double getProbability(double x, double S) {
        // Gaussian density scaled by 1/(2*pi*S^2); with S=10 and x=0 it is about 0.00159, and at
        // x=50 it drops to about 0.0000059, so results are tiny and compared to tiny thresholds.
        double expo = (x*x) / (2*(S*S));
        // S of zero makes the result NaN or infinity, so an accuracy of 0 gives no usable
        // probability.
        return Math.exp(-expo) / (2 * Math.PI * (S*S));
    }

    /**
     * Expiry is checked before accuracy, so an old fix reports EXPIRED even when its accuracy is
     * also too poor.
     */
    public RendatixGeoFenceStatus getStatus(Location currentWaypointLocation, Location latestDriverLocation) {
        // status for last driver location outside of the time window
        if (new Date().getTime() - latestDriverLocation.getTime() > getTimeWindow()) {
            return RendatixGeoFenceStatus.DRIVER_LOCATION_EXPIRED;
        }

        // status for invalid gps accuracy
        if (latestDriverLocation.getAccuracy() <= 0 || latestDriverLocation.getAccuracy() > getMaxAccuracy()) {
            return RendatixGeoFenceStatus.INVALID_GPS_ACCURACY;
        }

        // math for status other than 2 above
        double distance = currentWaypointLocation.distanceTo(latestDriverLocation);
        double probability = getProbability(distance, latestDriverLocation.getAccuracy());

        // Far checks come first because farAwayThresh is meant to be below unknownThresh; if the
        // two were swapped, no UNKNOWN result could occur.
        if (probability < getFarAwayThreshold()) {
            // Block is tested before alert, so the block distance should be the larger one or
            // ALERT is never returned.
            if (distance > getBlockDistanceThreshold()) {
                return RendatixGeoFenceStatus.DRIVER_LOCATION_FAR_BLOCK;
            } else if (distance > getAlertDistanceThreshold()) {
                return RendatixGeoFenceStatus.DRIVER_LOCATION_FAR_ALERT;
            } else {
                return RendatixGeoFenceStatus.DRIVER_LOCATION_FAR;
            }
        } else if (probability < getUnknownThreshold()) {
            return RendatixGeoFenceStatus.DRIVER_LOCATION_UNKNOWN;
        } else {
            return RendatixGeoFenceStatus.DRIVER_LOCATION_CLOSE;
        }
    }

}
