/*
 * Holds the total earnings read from total_earnings, defaulting to zero.
 */
package com.rendatix.driverapp.data.model

import com.google.gson.annotations.SerializedName

data class FinishOrder(
    @SerializedName("total_earnings") val totalEarnings: Double = 0.00
)
