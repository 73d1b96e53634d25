/*
 * Models an incident record read by Gson, whose SerializedName annotations map snake_case JSON
 * keys to properties. The nested enum ties each status string to a notification title and message.
 * The status property stays a raw String and is turned into a constant through byValue.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName

data class DriverIncident(
    val id: Int,
    val resolution: DriverIncidentResolution,
    @SerializedName("root_cause") val rootCause: DriverIncidentRootCause,
    val status: String,
    @SerializedName("self_resolve") val selfResolve: DriverIncidentSelfResolve,
    @SerializedName("reporter_msg") val driverIncidentReporterMessage: DriverIncidentReporterMessage
) {
    enum class DriverIncidentStatus(
        val value: String,
        val pushTitle: String,
        val pushMessage: String
    ) {
        STATUS_DEFAULT(
            value = "default",
            pushTitle = "Seu Deu Ruim está sendo tratado. \uD83D\uDCDE",
            pushMessage = "Avisaremos assim que for resolvido"
        ),
        /**
         * Uses the same push title and message as STATUS_DEFAULT, so both statuses show identical
         * notification text.
         */
        STATUS_ACKNOWLEDGE(
            value = "acknowledged",
            pushTitle = "Seu Deu Ruim está sendo tratado. \uD83D\uDCDE",
            pushMessage = "Avisaremos assim que for resolvido"
        ),
        STATUS_RESOLVED(
            value = "resolved",
            pushTitle = "Seu Deu Ruim foi finalizado. \u2714\uFE0F",
            pushMessage = "Abra o app para ver a resolução"
        );

        companion object {
            /**
             * Scans all constants in declaration order and compares value exactly, case included.
             * For example, "resolved" gives STATUS_RESOLVED, while "Resolved" or "" gives null.
             */
            fun byValue(value: String): DriverIncidentStatus? {
                values().forEach {
                    if (it.value == value)
                        return it
                }

                return null
            }
        }
    }
}
