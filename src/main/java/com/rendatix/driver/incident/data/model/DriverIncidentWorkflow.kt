/*
 * Models a workflow record parsed with Gson that pairs a string identifier with contact settings,
 * and classifies the record by matching the identifier against the WorkflowType string values.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverIncidentWorkflow(
    val identifier: String,
    val config: DriverIncidentWorkflowConfig
) : Serializable {

    data class DriverIncidentWorkflowConfig(
        @SerializedName("phone_number")
        val phoneNumber: String,
        @SerializedName("sender_phone_number")
        val senderPhoneNumber: String,
        @SerializedName("is_self_help_expired")
        var isSelfHelpExpired: Boolean
    ) : Serializable

    enum class WorkflowType(val value: String) {
        WORKFLOW_DEFAULT("self_help"),
        WORKFLOW_PHONE("phone_call"),
        WORKFLOW_PHONE_WITH_CX("phone_call_with_cx");

        companion object {
            /**
             * Returns null for an unrecognised string, so all three is* checks below return false
             * for an unknown identifier.
             */
            fun byValue(value: String) = values().find { it.value == value }
        }
    }

    fun isDefault(): Boolean {
        return WorkflowType.byValue(identifier) == WorkflowType.WORKFLOW_DEFAULT
    }

    fun isPhone(): Boolean {
        return WorkflowType.byValue(identifier) == WorkflowType.WORKFLOW_PHONE
    }

    fun isPhoneWithCx(): Boolean {
        return WorkflowType.byValue(identifier) == WorkflowType.WORKFLOW_PHONE_WITH_CX
    }
}
