/*
 * Models an incident as read from JSON by Gson, with the @SerializedName annotations mapping
 * snake_case keys onto the fields. It carries a resolution, a status string, a root cause and a
 * workflow, and the two isUsing* checks guard against an absent workflow before delegating to it.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;
import com.rendatix.driver.incident.data.model.DriverIncidentReporterMessage;
import com.rendatix.driver.incident.data.model.DriverIncidentSelfResolve;
import com.rendatix.driver.incident.data.model.DriverIncidentWorkflow;

import java.io.Serializable;

public class DriverIncident implements Serializable {

    /**
     * Status value that callers can compare with getStatus(); the comparison is case-sensitive.
     */
    public static final String STATUS_RESOLVED = "resolved";

    private int id;

    /**
     * No initializer, so this stays null when the JSON has no resolution.
     */
    private DriverIncidentResolution resolution;

    private String status;

    @SerializedName("root_cause")
    private DriverIncidentRootCause rootCause;

    /**
     * Starts as an empty object so getSelfResolve() is non-null unless the JSON or the setter
     * replaces it with null.
     */
    @SerializedName("self_resolve")
    private DriverIncidentSelfResolve selfResolve = new DriverIncidentSelfResolve();

    /**
     * Filled from "reporter_msg"; it also starts as an empty object.
     */
    @SerializedName("reporter_msg")
    private DriverIncidentReporterMessage driverIncidentReporterMessage = new DriverIncidentReporterMessage();

    private DriverIncidentWorkflow workflow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DriverIncidentResolution getResolution() {
        return resolution;
    }

    public void setResolution(DriverIncidentResolution resolution) {
        this.resolution = resolution;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DriverIncidentRootCause getRootCause() {
        return rootCause;
    }

    public void setRootCause(DriverIncidentRootCause rootCause) {
        this.rootCause = rootCause;
    }

    public DriverIncidentSelfResolve getSelfResolve() {
        return selfResolve;
    }

    public void setSelfResolve(DriverIncidentSelfResolve selfResolve) {
        this.selfResolve = selfResolve;
    }

    public DriverIncidentWorkflow getWorkflow() {
       return this.workflow;
    }

    public void setWorkflow(DriverIncidentWorkflow workflow){
        this.workflow = workflow;
    }

    /**
     * Returns false when there is no workflow; otherwise the answer comes entirely from the
     * workflow's isPhone().
     */
    public boolean isUsingPhoneWorkflow() {
        return getWorkflow() != null && getWorkflow().isPhone();
    }

    /**
     * Same null guard as above, but it delegates to isPhoneWithCx().
     */
    public boolean isUsingPhoneWithCxWorkflow() {
        return getWorkflow() != null && getWorkflow().isPhoneWithCx();
    }
}
