/*
 * Holds one order as it is read from JSON with Gson, together with its driver, customer, pricing,
 * waypoints, acknowledgement statuses and payment credentials. Properties without a SerializedName
 * annotation use their Kotlin name as the JSON key, so a key such as original_eta must match that
 * name exactly. The helper methods read only these properties: they work out whether the order is
 * finished, which ack statuses are reported, which waypoint is the store and which product name
 * applies. The companion object holds the codes that these helpers and other callers compare
 * against.
 */
package com.rendatix.driverapp.data.model

import com.google.gson.annotations.SerializedName
import com.rendatix.driverapp.legacy.model.Ack
import com.rendatix.driverapp.legacy.model.Customer
import com.rendatix.driverapp.legacy.model.DriverIncident
import com.rendatix.driverapp.legacy.model.Geofence
import com.rendatix.driverapp.legacy.model.OrderStatus
import com.rendatix.driverapp.legacy.model.PaymentMethod
import com.rendatix.driverapp.legacy.model.PossibleRootCausesForDriverIncident
import com.rendatix.driverapp.legacy.model.Pricing
import com.rendatix.driverapp.legacy.model.User

/**
 * Each timestamp and counter defaults to zero, and the helpers treat zero as not set, so an order
 * that lacks these JSON keys reads as unfinished and as having pending waypoints.
 */
data class Order(
    val id : Int = 0,
    val _code: String? = null,
    @SerializedName("transport_type")
    val transportType : Int = 0,
    val create : Long = 0L,
    val accepted : Long = 0L,
    val finished : Long = 0L,
    val expiresOn : Long = 0L,
    val distance : Long = 0L,
    val original_eta : Long = 0L,
    val category : String? = null,
    val status : String? = null,
    val driver: User? = null,
    val pricing : Pricing? = null,
    val customer : Customer? = null,
    val waypoints : List<Waypoint> = emptyList(),
    val orderStatus : List<OrderStatus> = emptyList(),
    val receiptRequireName : List<Int> = emptyList(),
    val geofence : Geofence? = null,
    @SerializedName("ack_statuses")
    private val acks : List<Ack>? = null,
    val waypointsResume : List<String> = emptyList(),
    @SerializedName("is_pro")
    val isPro : Boolean = false,
    val product : Int = 0,
    @SerializedName("pro_info")
    val proInfo: ProInfo? = null,
    @SerializedName("slo")
    val sloMode: Int = 0,
    @SerializedName("charge_methods")
    val paymentMethods: List<PaymentMethod>? = null,
    @SerializedName("rendatix_credentials")
    val credentials: Credentials? = null,
    @SerializedName("current_driver_incident")
    val currentDriverIncident: DriverIncident? = null,
    @SerializedName("possible_root_causes_for_driver_incident")
    val possibleRootCausesForDriverIncident: PossibleRootCausesForDriverIncident? = null,
    @SerializedName("disable_auto_check_out")
    val isAutoCheckoutDisabled: Boolean = false
) {
    // Read from finished on each access, so it also holds for an order that Gson filled in after
    // construction. It is true only for a positive timestamp, so 0 and negative values both count
    // as not finished.
    val isFinished: Boolean get() = finished > 0

    // An order without ack_statuses gives an empty list. It drops the legacy, unavailable and
    // success statuses and keeps the rest. For example, ack ids [0, 2, 3, 17] give [3, 17]. The
    // order of the returned list follows acks.
    fun getReportAcks() = acks.orEmpty().filter {
        // Only ids 0, 1 and 2 are dropped, so any other id is kept, including one with no constant
        // below, such as 5.
        !arrayOf(
            TASK_ACK_STATUS_LEGACY,
            TASK_ACK_STATUS_UNAVAILABLE,
            TASK_ACK_STATUS_SUCCESS
        ).contains(it.id)
    }

    // The first waypoint is treated as the store, so the list must have at least one entry; an
    // empty list throws IndexOutOfBoundsException.
    fun getStoreWaypoint(): Waypoint =
        waypoints[0]

    // A completed_at of exactly zero marks a pending waypoint, and any other value counts as done.
    // For an empty list, all returns true, so an order with no waypoints counts as completed.
    fun isAllWaypointsCompleted(): Boolean =
        waypoints.all { it.completed_at != 0L }

    // The classic code 0 maps to "corp" and the pro code 1 maps to "pro". Any other code, for
    // example 5, returns an empty string.
    fun getProductByProductCode(): String {
        return when (product) {
            PRODUCT_CODE_CLASSIC -> PRODUCT_CORP
            PRODUCT_CODE_PRO -> PRODUCT_PRO
            else -> ""
        }
    }

    data class ProInfo(
        val batch : String? = null,
        val route : String? = null,
        @SerializedName("is_wave")
        val isWave : Boolean = false,
        @SerializedName("is_pickup_by_bag")
        val isPickupBag : Boolean = false
    )

    // The gateway defaults to 0, which matches neither GATEWAY_ZOOP nor GATEWAY_PAGARME.
    data class Credentials(
        @SerializedName("rendatix_id")
        val id: String? = null ,
        @SerializedName("rendatix_pub_key")
        val pubKey: String? = null,
        @SerializedName("rendatix_gateway")
        val gateway: Int = 0,
        @SerializedName("rendatix_encryption_key")
        val rendatixEncryptionKey : String? = null
    )

    // These are plain vals and not const, so Java code reaches them through getters on Companion
    // rather than as static fields.
    companion object {
        val GATEWAY_ZOOP = 1
        val GATEWAY_PAGARME = 2

        val TRANSPORT_TYPE_VAN = 3

        val SLO_TYPE_RENDATIX_NOW = 1

        val PRODUCT_PRO = "pro"
        val PRODUCT_CORP = "corp"
        val PRODUCT_CODE_PRO = 1
        val PRODUCT_CODE_CLASSIC = 0

        val ORDER_STATUS_FINISHED = "finished"
        val ORDER_STATUS_CANCELLED = "cancelled"
        val ORDER_STATUS_CANCELLED_WITH_CHARGE = "cancelledWithCharge"

        /**
         * These are the ids that getReportAcks compares against Ack.id. The numbering has gaps: 5,
         * 14 and 15 have no constant.
         */
        val TASK_ACK_STATUS_LEGACY = 0
        val TASK_ACK_STATUS_UNAVAILABLE = 1
        val TASK_ACK_STATUS_SUCCESS = 2
        val TASK_ACK_STATUS_WRONG_ADDRESS = 3
        val TASK_ACK_STATUS_CONTACT_REFUSED = 4
        val TASK_ACK_STATUS_CONTACT_UNAVAILABLE = 6
        val TASK_ACK_STATUS_DAMAGED_PACKAGE = 7
        val TASK_ACK_STATUS_INVALID_PACKAGE_DIMENSIONS = 8
        val TASK_ACK_STATUS_SUSPENDED_PACKAGE = 9
        val TASK_ACK_STATUS_MISSING_ADDRESS_COMPLEMENT = 10
        val TASK_ACK_STATUS_PACKAGE_LOST = 11
        val TASK_ACK_STATUS_PACKAGE_NOT_FOUND = 12
        val TASK_ACK_STATUS_PACKAGE_STOLEN = 13
        val TASK_ACK_STATUS_IMPAIRED_DELIVERY = 16
        val TASK_ACK_STATUS_NOT_CONFIRMED = 17
        val TASK_ACK_STATUS_VOLUMETRY_FAILED= 18
        val TASK_ACK_STATUS_PICKUP_FAILED= 19
        val TASK_ACK_STATUS_READY_TO_RESEND= 20
        val TASK_ACK_STATUS_READY_TO_RETURN= 21

        private const val serialVersionUID = 4624219704212822794L
    }
}
