/*
 * Plain holder for a report record that Order.merge copies from the waypoints and tasks of one
 * order to another's: two flags, text, id and response strings, and a geofence flag.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

public class Report implements Serializable {
    private static final long serialVersionUID = 1238702008L;

    private boolean reported;
    private boolean canSkip;
    private String report;
    private String reportId;
    private String response;
    private boolean geofenceTicket;

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isCanSkip() {
        return canSkip;
    }

    public void setCanSkip(boolean canSkip) {
        this.canSkip = canSkip;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Reads the geofenceTicket field, which setGeofenceTicket sets; the getter and the setter use
     * different names.
     */
    public boolean isGeofenceIncident() {
        return geofenceTicket;
    }

    public void setGeofenceTicket(boolean geofenceTicket) {
        this.geofenceTicket = geofenceTicket;
    }
}
