/*
 * Waypoint with Gson mapping the snake_case keys, plus two derived values: isCD tests role against
 * ROLE_DISTRIBUTION_CENTER, and subAddress joins vincinity and city for display.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName

data class Waypoint(
        val id: Long,
        val index: Int,
        @SerializedName("arrived_at")
        val arrivedAt: Long,
        @SerializedName("completed_at")
        val completedAt: Long,
        val tasks: Array<Task>?,
        val role: String,
        val instructions: String,
        val vincinity: String?,
        val city: String,
        @SerializedName("order_id")
        val orderId: Int,
        @SerializedName("address_formatted")
        val addressFormatted: String
) {
    /**
     * Lowercases role before comparing, so "DC" also matches.
     */
    val isCD: Boolean
        get() = role.lowercase() == ROLE_DISTRIBUTION_CENTER

    val subAddress: String
        get() {
            var formattedAddress: String
            val builder = StringBuilder()
            // A null and an empty vincinity both leave formattedAddress empty.
            vincinity?.let {
                formattedAddress = if (it.isNotEmpty()) it else ""
            } ?: kotlin.run {
                formattedAddress = ""
            }

            // The separator goes in only if vincinity text is already in the builder and city is
            // non-empty: "North" with "Lyon" gives "North - Lyon", and empty vincinity gives just
            // "Lyon".
            builder
                    .append(formattedAddress)
                    .append(if (builder.isNotEmpty() && city.isNotEmpty()) " - " else "")
                    .append(if (city.isNotEmpty()) city else "")

            return builder.toString()
        }
}
