/*
 * Describes an incident's root cause as parsed by Gson, including a nested list of sub-causes of
 * the same type and free-form tags. getKey falls back to the raw code when no usable key is set,
 * and hasIncidentAction reports whether a non-blank ticket action is present.
 * createIncidentOnCheckIn builds a local instance for the check-in block case without any server
 * data.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DriverIncidentRootCause implements Serializable {

    public static final String KEY_GEOFENCE_CHECK_IN = "mensageiro-bloqueado-no-check-in";

    public static final String KEY_GEOFENCE_CHECK_OUT = "mensageiro-bloqueado-no-check-out";

    /**
     * A ticket action value that callers can compare with getTicketAction().
     */
    public static final String INCIDENT_ACTION_SELF_DEALLOCATE = "ticket_action_self_deallocate";

    /**
     * Has a setter but no getter; it is read only through getKey's fallback.
     */
    private String code;

    private String key;

    private String label;

    @SerializedName("type_code")
    private String typeCode;

    @SerializedName("type_label")
    private String typeLabel;

    @SerializedName("sub_title")
    private String subtitle;

    /**
     * Child root causes of the same type, so the structure can nest to any depth; it starts empty
     * rather than null.
     */
    @SerializedName("sub_acks")
    private List<DriverIncidentRootCause> subAcks = new ArrayList<>();

    private List<String> tags = new ArrayList<>();

    @SerializedName("ticket_action")
    private String ticketAction;

    private static final String LABEL_GEOFENCE_CHECK_IN = "Mensageiro bloqueado no check-in";

    /**
     * Sets only the key and label; code, type fields, subtitle and ticket action stay null, and
     * the lists stay empty.
     */
    public static DriverIncidentRootCause createIncidentOnCheckIn() {
        final DriverIncidentRootCause driverIncidentRootCause = new DriverIncidentRootCause();
        driverIncidentRootCause.setKey(KEY_GEOFENCE_CHECK_IN);
        driverIncidentRootCause.setLabel(LABEL_GEOFENCE_CHECK_IN);
        return driverIncidentRootCause;
    }

    public String getKey() {
        // A key of null, "" or whitespace only counts as missing; for example, key "  " trims to
        // "" and the method returns code, which may itself be null.
        if (key == null || key.length() == 0 || key.trim().compareTo("") == 0) {
            return code;
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public List<DriverIncidentRootCause> getSubAcks() {
        return subAcks;
    }

    public void setSubAcks(List<DriverIncidentRootCause> subAcks) {
        this.subAcks = subAcks;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTicketAction() {
        return ticketAction;
    }

    public void setTicketAction(String ticketAction) {
        this.ticketAction = ticketAction;
    }

    /**
     * Blank means trimmed to empty, so "  " gives false and "self" gives true.
     */
    public boolean hasIncidentAction() {
        return this.ticketAction != null && this.ticketAction.trim().compareToIgnoreCase("") != 0;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
