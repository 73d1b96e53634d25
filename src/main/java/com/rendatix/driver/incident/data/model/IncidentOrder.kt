/*
 * Holds an order parsed with Gson and derives from its waypoints the one currently in progress,
 * which both the reported-task lookup and the summary depend on.
 */
package com.rendatix.driver.incident.data.model

import com.google.gson.annotations.SerializedName

data class IncidentOrder(
    val id: Int,
    val waypoints: List<Waypoint>,
    @SerializedName("is_pro")
    val isPro: Boolean,
    @SerializedName("pro_info")
    val proInfo: ProInfo,
    @SerializedName("current_driver_incident")
    var currentDriverIncident: DriverIncident? = null
) {
    data class ProInfo(
        val batch: String,
        val route: String,
        @SerializedName("is_wave")
        val isWave: Boolean,
        @SerializedName("is_pickup_by_bag")
        val isPickupBag: Boolean = false
    )

    // Walks the waypoints from the last one backwards; falls back to the first waypoint
    fun getCurrentWaypoint(): Waypoint {
        var index = 0
        waypoints.reversed().forEach { waypoint ->
            if (waypoint.completedAt > 0) {
                // index counts the waypoints already passed from the end, so waypoints[size -
                // index] is the one right after the completed waypoint. For example, with [A, B,
                // C], C untouched and B completed, index 1 gives waypoints[2] = C. If the last
                // waypoint is completed, index 0 yields the first waypoint.
                return if (index > 0) waypoints[waypoints.size - index]
                else waypoints.first()
            } else if (waypoint.arrivedAt > 0) {
                // A waypoint that has been arrived at but not completed is the current one.
                return waypoint
            }
            index++
        }
        /**
         * An empty waypoint list makes first() throw.
         */
        return waypoints.first()
    }

    fun getReportedTask(): Task? = getCurrentWaypoint().tasks?.find { it.report?.reported == true }

    fun getOrderSummaryInfo(): OrderSummaryInfo {
        val currentWaypoint = getCurrentWaypoint()
        // Batch and route are filled only for pro orders whose current waypoint isCD; otherwise
        // they are empty strings.
        val isProCD = isPro && currentWaypoint.isCD
        val batch = if (isProCD) proInfo.batch else ""
        val route = if (isProCD) proInfo.route else ""
        return OrderSummaryInfo(
            orderId = id,
            isProCD = isProCD,
            batch = batch,
            route = route,
            address = currentWaypoint.addressFormatted,
            subAddress = currentWaypoint.subAddress,
            instructions = currentWaypoint.instructions
        )
    }
}
