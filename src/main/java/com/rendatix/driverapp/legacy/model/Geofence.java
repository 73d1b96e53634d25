/*
 * Holds the geofence settings that Gson reads from the server JSON. These are an overall switch,
 * distance and accuracy thresholds, a time window, a list of motives, check-in and check-out block
 * flags with an optional block definition, and switches for the Android geofence, exit alerts and
 * automatic check-out. The class has no logic; every accessor reads or writes its field directly.
 * Any flag or number absent from the JSON keeps the Java default of false or 0, and a missing
 * "geofence_block" leaves that field null.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains data about geofence.
 */

public class Geofence implements Serializable {

    /**
     * Unannotated, so Gson reads it from the JSON key "enabled".
     */
    private boolean enabled;

    /**
     * The three thresholds are plain doubles, and the code sets no units or ranges for them.
     */
    @SerializedName("far_away_threshold")
    private double farAwayThreshold;

    @SerializedName("max_accuracy")
    private double maxAccuracy;

    @SerializedName("unknown_threshold")
    private double unknownThreshold;

    /**
     * A long, so large values from the JSON are not truncated as they would be in an int.
     */
    @SerializedName("time_window")
    private long timeWindow;

    /**
     * Starts as an empty list so getGeofenceMotives() is non-null unless the JSON or the setter
     * sets null.
     */
    @SerializedName("driver_geofence_motive")
    private List<GeofenceMotive> geofenceMotives = new ArrayList<>();

    /**
     * The check-in and check-out blocks are switched separately, and each defaults to false.
     */
    @SerializedName("check_in_block_enabled")
    private boolean checkInBlockEnabled;

    @SerializedName("check_out_block_enabled")
    private boolean checkOutBlockEnabled;

    /**
     * Has no initializer, so it is null whenever the JSON omits the block.
     */
    @SerializedName("geofence_block")
    private GeofenceBlock geofenceBlock;

    /**
     * The alert and block distance thresholds are separate fields, and neither is checked against
     * the other here.
     */
    @SerializedName("alert_distance_threshold")
    private double alertDistanceThreshold;

    @SerializedName("block_distance_threshold")
    private double blockDistanceThreshold;

    /**
     * Defaults to false, like the two switches below it.
     */
    @SerializedName("android_geofence_enabled")
    private boolean androidGeofenceEnabled;

    @SerializedName("exit_alert_enabled")
    private boolean exitAlertEnabled;

    @SerializedName("auto_check_out_enabled")
    private boolean autoCheckOutEnabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public double getFarAwayThreshold() {
        return farAwayThreshold;
    }

    public void setFarAwayThreshold(double farAwayThreshold) {
        this.farAwayThreshold = farAwayThreshold;
    }

    public double getMaxAccuracy() {
        return maxAccuracy;
    }

    public void setMaxAccuracy(double maxAccuracy) {
        this.maxAccuracy = maxAccuracy;
    }

    public double getUnknownThreshold() {
        return unknownThreshold;
    }

    public void setUnknownThreshold(double unknownThreshold) {
        this.unknownThreshold = unknownThreshold;
    }

    public long getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
    }

    /**
     * Returns the live list, not a copy, so callers that change it change this object.
     */
    public List<GeofenceMotive> getGeofenceMotives() { return geofenceMotives; }

    public void setGeofenceMotives(List<GeofenceMotive> geofenceMotives) {
        this.geofenceMotives = geofenceMotives;
    }

    public boolean isCheckInBlockEnabled() {
        return checkInBlockEnabled;
    }

    public void setCheckInBlockEnabled(boolean checkInBlockEnabled) {
        this.checkInBlockEnabled = checkInBlockEnabled;
    }

    public boolean isCheckOutBlockEnabled() {
        return checkOutBlockEnabled;
    }

    public void setCheckOutBlockEnabled(boolean checkOutBlockEnabled) {
        this.checkOutBlockEnabled = checkOutBlockEnabled;
    }

    public GeofenceBlock getGeofenceBlock() {
        return geofenceBlock;
    }

    public void setGeofenceBlock(GeofenceBlock geofenceBlock) {
        this.geofenceBlock = geofenceBlock;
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

    public boolean isAndroidGeofenceEnabled() {
        return androidGeofenceEnabled;
    }

    public void setAndroidGeofenceEnabled(boolean androidGeofenceEnabled) {
        this.androidGeofenceEnabled = androidGeofenceEnabled;
    }

    public boolean isExitAlertEnabled() {
        return exitAlertEnabled;
    }

    public void setExitAlertEnabled(boolean exitAlertEnabled) {
        this.exitAlertEnabled = exitAlertEnabled;
    }

    public boolean isAutoCheckOutEnabled() {
        return autoCheckOutEnabled;
    }

    public void setAutoCheckOutEnabled(boolean autoCheckOutEnabled) {
        this.autoCheckOutEnabled = autoCheckOutEnabled;
    }
}
