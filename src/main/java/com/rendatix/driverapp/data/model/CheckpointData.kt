/*
 * Describes a checkpoint reached on a route, in the form Gson serializes: a time, an index, an
 * optional position shaped as a typed point, and optional e-receipt fields under snake_case names.
 */
package com.rendatix.driverapp.data.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

data class CheckpointData(
    val date: Long,
    val index: Int,
    @JsonAdapter(PositionJsonSerializer::class) val pos: CheckPointDataPosition?,
    @SerializedName("e_receipt_status") val eReceiptStatus: Int? = null,
    @SerializedName("e_receipt_contact_name") val eReceiptContactName: String? = null,
    @SerializedName("e_receipt_contact_id") val eReceiptContactId: String? = null
) {
    data class CheckPointDataPosition(
        val type: String = "Point",
        val coordinates: List<Double>,
        val speed: Float,
        val timestamp: Long,
        val accuracy: Float
    )

    class PositionJsonSerializer : JsonSerializer<CheckPointDataPosition> {
        override fun serialize(
            src: CheckPointDataPosition?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // The position is first encoded to a JSON string and that string is then wrapped as a
            // tree, so it is written as a quoted string value rather than a nested object.
            return Gson().toJsonTree(Gson().toJson(src))
        }
    }
}
