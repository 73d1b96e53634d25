/*
 * Adds the waypoint number and check type to a queued request row.
 */
package com.rendatix.driverapp.legacy.model;

/**
 * One queued checkpoint row: a queued request (url and JSON body) plus the waypoint it belongs to
 * and the check (check-in or checkout) it records.
 */
public class Checkpoint extends RequestData {

    /**
     * The waypoint number; it defaults to 0 when never set.
     */
    private int point;
    private String check;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    @Override
    public String toString() {
        // Prints only the id, action, point and check, never the request body.
        return "Checkpoint{id=" + getId() + ", action=" + getAction() + ", point=" + point + ", check=" + check + "}";
    }
}
