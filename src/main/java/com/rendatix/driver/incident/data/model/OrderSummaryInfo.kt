/*
 * A flat, serializable snapshot of an order's current waypoint, built by
 * IncidentOrder.getOrderSummaryInfo.
 */
package com.rendatix.driver.incident.data.model

import java.io.Serializable

data class OrderSummaryInfo(
    val orderId: Int,
    val isProCD: Boolean,
    val batch: String,
    val route: String,
    val address: String,
    val subAddress: String,
    val instructions: String
) : Serializable
