/*
 * Holds the incident root causes a driver can pick at check-in and at check-out, read from the
 * JSON keys check-in and check-out, and splits them by whether a cause carries the geofence_block
 * tag. getRootCauses returns the untagged causes for the chosen side, while
 * getGeofenceBlockRootCause picks one tagged cause. Tag matching skips null tags and ignores case.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PossibleRootCausesForDriverIncident implements Serializable {

    public static String TAG_CHECK_IN = "check_in";
    public static String TAG_CHECK_OUT = "check_out";
    public static String TAG_GEOFENCE_BLOCK = "geofence_block";

    @SerializedName("check-in")
    private List<DriverIncidentRootCause> checkIn;

    @SerializedName("check-out")
    private List<DriverIncidentRootCause> checkOut;

    /**
     * Starts both lists empty so the methods below have a list to walk when a key is absent from
     * the JSON.
     */
    public PossibleRootCausesForDriverIncident() {
        checkIn = new ArrayList<>();
        checkOut = new ArrayList<>();
    }

    /**
     * Example: with check-in causes tagged [geofence_block], [check_in] and [], passing true
     * returns the second and third causes, in their original order.
     */
    public List<DriverIncidentRootCause> getRootCauses(boolean isCheckIn) {
        List<DriverIncidentRootCause> selectedRootCauses = isCheckIn ? checkIn : checkOut; //Do you need to check in or out?
        List<DriverIncidentRootCause> rootCauses = new ArrayList<>();
        boolean isGeofenceBlock;

        for (DriverIncidentRootCause root : selectedRootCauses) {
            isGeofenceBlock = false;
            for (String tag : root.getTags()) {
                if (tag != null && tag.compareToIgnoreCase(TAG_GEOFENCE_BLOCK) == 0) {
                    isGeofenceBlock = true;
                }
            }
            if (!isGeofenceBlock) {
                rootCauses.add(root);
            }
        }

        return rootCauses;
    }

    public void setCheckIn(List<DriverIncidentRootCause> checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(List<DriverIncidentRootCause> checkOut) {
        this.checkOut = checkOut;
    }

    /**
     * Scans the check-out list for geofence_block causes, then returns the first of those also
     * tagged check_in when isCheckIn is true, or check_out when it is false. With no match it
     * returns a new, empty DriverIncidentRootCause rather than null.
     */
    public DriverIncidentRootCause getGeofenceBlockRootCause(boolean isCheckIn) {
        List<DriverIncidentRootCause> geofenceBlockRootCauses = new ArrayList<>();
        for (DriverIncidentRootCause root : checkOut) {
            boolean isGeofenceBlock = false;
            for (String tag : root.getTags()) {
                if (tag != null && tag.compareToIgnoreCase(TAG_GEOFENCE_BLOCK) == 0) {
                    isGeofenceBlock = true;
                }
            }
            if (isGeofenceBlock) {
                geofenceBlockRootCauses.add(root);
            }
        }

        DriverIncidentRootCause rootCause = new DriverIncidentRootCause();
        for (DriverIncidentRootCause root : geofenceBlockRootCauses) {
            boolean isCorrectCheck = false;
            for (String tag : root.getTags()) {
                if (tag != null && tag.compareToIgnoreCase(isCheckIn ? TAG_CHECK_IN : TAG_CHECK_OUT) == 0) {
                    isCorrectCheck = true;
                }
            }
            if (isCorrectCheck) {
                rootCause = root;
                break;
            }
        }

        return rootCause;
    }
}
