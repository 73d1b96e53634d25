/*
 * Holds one device-status alert (an active flag, a text and a broadcast action string) and maps
 * its action to a drawable through getIcon. The action constants double as the keys that getIcon
 * compares against, so a new alert kind needs both a constant and a branch there.
 */
package com.rendatix.driverapp.legacy.model;

import com.rendatix.driverapp.R;

import java.io.Serializable;

public class Alert implements Serializable {

    /**
     * Each BROADCAST_ALERT_* value is an action string that getIcon matches exactly, including
     * case.
     */
    public static final String BROADCAST_ALERT_INTERNET = "com.rendatix.alert.INTERNET";
    public static final String BROADCAST_ALERT_GPS = "com.rendatix.alert.GPS";
    public static final String BROADCAST_ALERT_LAST_LOCATION = "com.rendatix.alert.LAST.LOCATION";
    public static final String BROADCAST_ALERT_LOCATION_PERMISSION_DENIED = "com.rendatix.alert.LOCATION_PERMISSION_DENIED";
    public static final String BROADCAST_ALERT_MOCK_LOCATION = "com.rendatix.alert.MOCK.LOCATION";
    public static final String BROADCAST_ALERT_BATTERY = "com.rendatix.alert.BATTERY";
    public static final String BROADCAST_ALERT_CLOCK = "com.rendatix.alert.CLOCK";
    public static final String BROADCAST_ALERT_ANDROID_ROOT = "com.rendatix.alert.ANDROID.ROOT";

    /**
     * Fixed so that instances serialized by one build can still be read back while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 157434879950441L;

    private boolean status;
    private String description;
    private String action;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Each check is written as constant.equals(getAction()) so that a null action falls through
     * every branch instead of throwing; for example an action of BROADCAST_ALERT_LAST_LOCATION
     * matches the second branch and yields ic_alert_gps.
     */
    public int getIcon() {
        if (BROADCAST_ALERT_INTERNET.equals(getAction())) {
            return R.drawable.ic_alert_internet;
        } else if (BROADCAST_ALERT_GPS.equals(getAction())
                || BROADCAST_ALERT_LAST_LOCATION.equals(getAction())
                || BROADCAST_ALERT_LOCATION_PERMISSION_DENIED.equals(getAction())) {
            // The GPS, last-location and location-permission alerts share this one icon.
            return R.drawable.ic_alert_gps;
        } else if (BROADCAST_ALERT_BATTERY.equals(getAction())) {
            return R.drawable.ic_alert_battery;
        } else if (BROADCAST_ALERT_CLOCK.equals(getAction())) {
            return R.drawable.ic_alert_clock;
        } else if (BROADCAST_ALERT_MOCK_LOCATION.equals(getAction())) {
            return R.drawable.ic_alert_location;
        } else if (BROADCAST_ALERT_ANDROID_ROOT.equals(getAction())) {
            return R.drawable.ic_alert_root;
        }
        // Reached for a null or unknown action; Android never assigns 0 as a resource ID, so
        // callers can test for 0 to mean no icon.
        return 0;
    }

    @Override
    public String toString() {
        return "Alert{" +
                "status=" + status +
                ", description='" + description + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
