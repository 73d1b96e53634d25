/*
 * Waypoint models one stop of an order as Gson reads it from JSON, with SerializedName mapping
 * snake_case keys and defaults covering absent fields. Nested StatusItems and Receipt hold
 * sign-off and e-receipt details, and the companion codes classify status and role. isCD and
 * getBags derive values from role and tasks on each call.
 */
package com.rendatix.driverapp.data.model

import com.google.gson.annotations.SerializedName
import com.rendatix.driverapp.legacy.model.AWSForm
import com.rendatix.driverapp.legacy.model.AddressData
import com.rendatix.driverapp.legacy.model.Customer
import com.rendatix.driverapp.legacy.model.Report

/**
 * Only the arrival and completion times and their offline flags are var; every other field keeps
 * the value it was built with.
 */
data class Waypoint(
    val id: Long = 0,
    @SerializedName("order_id")
    val orderId: Int = 0,
    val index: Int = 0,
    var arrived_at: Long = 0,
    var completed_at: Long = 0,
    var arrivedOffline: Boolean = false,
    var completedOffline: Boolean = false,
    val arrivedLocation: String? = null,
    val completedLocation: String? = null,
    @SerializedName("address_formatted")
    val formattedAddress: String? = null,
    val vicinity: String? = null,
    val city: String? = null,
    val instructions: String? = null,
    val customer: Customer? = null,
    val signatureLocalUrl: String? = null,
    @SerializedName("address_data")
    val addressData: AddressData = AddressData(),
    @SerializedName("post_form")
    val postForm: AWSForm? = null,
    val protocol: Protocol = Protocol(),
    val role: String? = null,
    val picture: String? = null,
    val pickupPoint: Int = 0,
    val pickupAddress: String? = null,
    val tasks: List<Task>? = null,
    val report: Report = Report(),
    val statusItems: StatusItems = StatusItems(),
    @SerializedName("e_receipt")
    val receipt: Receipt? = null
) {
    /**
     * These are plain vals, not const; no field of Waypoint stores a status, and only isCD reads a
     * role code.
     */
    companion object {
        val STATUS_GOING = 0
        val STATUS_WAITING = 1
        val STATUS_COMPLETED = 2
        val STATUS_POINT = 3
        val ROLE_DISTRIBUTION_CENTER = "dc"
        val ROLE_RETURN = "rt"
        val ROLE_RECEIPT = "ra"
        val ROLE_RE_STOCK = "rs"
    }

    /**
     * With every parameter defaulted, a missing JSON object yields false flags and null texts.
     */
    data class StatusItems(
        val signed: Boolean = false,
        val isOrderChecked: Boolean = false,
        val signatureName: String? = null,
        val signatureDoc: String? = null,
        val report: String? = null,
        val reportId: String? = null,
        val response: String? = null,
    )

    /**
     * An absent status_code leaves statusCode at 0.
     */
    data class Receipt(
        @SerializedName("contact_name") val name: String? = null,
        val status: String? = null,
        @SerializedName("status_code") val statusCode: Int = 0,
    )

    /**
     * Matches role "dc" ignoring case, so "DC" also counts; a null role gives false. Computed on
     * each read, since Gson may set role after construction.
     */
    val isCD: Boolean get() = ROLE_DISTRIBUTION_CENTER.equals(role, true)

    // Groups the tasks by the bag of their package, keeping first-seen order
    fun getBags(): List<Bag> {
        /**
         * Requires non-null tasks and a pkg on every task, or the !! throws; tasks with bags A, B,
         * A give Bag(A, [t1, t3]) then Bag(B, [t2]).
         */
        return tasks!!.groupBy { it.pkg!!.bag }.toList().map {
            Bag(it.first, it.second)
        }
    }
}
