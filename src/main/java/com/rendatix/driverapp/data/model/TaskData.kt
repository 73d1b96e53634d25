/*
 * Describes the completion of a group of tasks, listed by their ids, along with the signer's
 * acknowledgement details.
 */
package com.rendatix.driverapp.data.model

import com.google.gson.annotations.SerializedName

data class TaskData(
        @SerializedName("completed_at")
        val completedAt: Long,
        @SerializedName("using_barcode_reader")
        val usingBarcodeReader: Boolean,
        val tasks: List<Long>,
        val ack: TaskDataAck
) {
    /**
     * Gson maps the snake_case JSON keys onto these camelCase signer properties.
     */
    data class TaskDataAck(
            @SerializedName("signed_by_name")
            val signedByName: String,
            @SerializedName("signed_by_document")
            val signedByDocument: String,
            val status: Int
    )
}
