/*
 * Holds whether the reporter can send a message, plus optional hint texts, from snake_case JSON
 * keys. It implements Serializable for Java serialization.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DriverIncidentReporterMessage(
    @SerializedName("can_send_message") val canSendMessage: Boolean = false,
    @SerializedName("hint_message_body") val hintMessageBody: String? = null,
    @SerializedName("hint_message_greeting") val hintMessageGreeting: String? = null,
    @SerializedName("hint_message_title") val hintMessageTitle: String? = null,
) : Serializable
