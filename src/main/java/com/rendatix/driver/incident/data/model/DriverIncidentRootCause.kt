/*
 * Describes an incident's root cause through optional key, code, label and type fields, and can
 * nest further root causes in sub_acks.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName

data class DriverIncidentRootCause(
    val key: String? = null,
    val code: String? = null,
    val label: String? = null,
    @SerializedName("type_code") val typeCode: String? = null,
    @SerializedName("type_label") val typeLabel: String? = null,
    @SerializedName("sub_acks") val subAcks: Array<DriverIncidentRootCause>? = null,
    val tags: Array<String>? = null,
    @SerializedName("ticket_action") val ticketAction: String? = null,
    @SerializedName("sub_title") val subtitle: String
) {
    /**
     * Holds strings to compare against key and ticketAction. They are plain val rather than const
     * val, so each is read through a getter.
     */
    companion object {
        val KEY_GEOFENCE_CHECK_IN = "mensageiro-bloqueado-no-check-in"
        val KEY_GEOFENCE_CHECK_OUT = "mensageiro-bloqueado-no-check-out"
        val INCIDENT_ACTION_SELF_DEALLOCATE = "ticket_action_self_deallocate"
    }
}
