/*
 * Holds one pickup or delivery task as Gson maps it from JSON, bundling its acknowledgement form,
 * package, protocol and report. It classifies the task by comparing its type code with the
 * companion's codes, ignoring case.
 */
package com.rendatix.driverapp.data.model

import com.google.gson.annotations.SerializedName
import com.rendatix.driverapp.legacy.model.AWSForm
import com.rendatix.driverapp.legacy.model.Package
import com.rendatix.driverapp.legacy.model.Report

data class Task(
        val id: Long = 0,
        val type: String? = null,
        val status: String? = null,
        val ack_form: AWSForm? = null,
        val isUsingBarcodeReader: Boolean = false,
        @SerializedName("package")
        val pkg: Package? = null,
        val protocol: Protocol = Protocol(),
        val isDone: Boolean = false,
        var report: Report = Report()
) {

    fun isPickup(): Boolean {
        // type defaults to null, so the !! throws NullPointerException unless a type was set; "P"
        // and "p" both return true.
        return TYPE_PICKUP.equals(type!!, ignoreCase = true)
    }

    fun isDelivery(): Boolean {
        return TYPE_DELIVERY.equals(type!!, ignoreCase = true)
    }

    companion object {
        private const val serialVersionUID = 1228702008L
        val TYPE_PICKUP = "p"
        val TYPE_DELIVERY = "d"
        val STATUS_FAIL = "f"
        val STATUS_FAIL_RESTOCK = "fr"
    }
}
