/*
 * Converts an offer JSON object into a DataOffer for Gson. Scalar fields are read through
 * null-tolerant getters that fall back to empty or zero values, so absent keys do not fail
 * parsing. Waypoints come from the packages array when it has entries, otherwise from the
 * waypoints string array. Packages also supply the package count. A waypoint parse failure or an
 * empty waypoint result is logged and yields an empty list, and the offer is still returned.
 */
package com.rendatix.driver.offer.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.data.model.OfferOriginalPosition
import com.rendatix.driver.offer.data.model.OfferPricing
import com.rendatix.driver.offer.data.model.OfferProduct
import com.rendatix.driver.offer.data.model.OfferType

import java.lang.reflect.Type

import timber.log.Timber

/**
 * Key in each packages entry whose integer values calculateNumberOfPackages adds up.
 */
private const val PACKAGE_PICKUPS_COUNT = "p"

/**
 * Key in each packages entry read as the first element of a waypoint pair.
 */
private const val PACKAGE_VICINITY = "v"

/**
 * Key in each packages entry read as the second element of a waypoint pair.
 */
private const val PACKAGE_CITY = "c"

/**
 * Deserializes a [DataOffer] from the offer JSON payload.
 */
class CustomDataOfferDeserializer : JsonDeserializer<DataOffer> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DataOffer {
        val jsonObject = json.asJsonObject
        // Unlike the other fields, pricing and originPosition are read with no presence check, so
        // the payload is expected to carry both as objects.
        val pricingObject = jsonObject.getAsJsonObject("pricing")
        val originPosition = jsonObject.getAsJsonObject("originPosition")
        // Null when the key is absent or JSON null, in which case a null label is passed to
        // OfferProduct.byType.
        val productType =
            if (!jsonObject.has("productType") || jsonObject["productType"].isJsonNull) null else jsonObject.getAsJsonObject("productType")

        val pricing = OfferPricing(
            minValue = getStringMember(pricingObject, "min_value"),
            bonusValue = getStringMember(pricingObject, "bonus_value"),
            total = getStringMember(pricingObject, "total_dr")
        )

        // Any exception while reading packages or waypoints is logged and replaced by an empty
        // list, so a malformed entry does not abort the whole offer.
        val waypoints = try {
            parseWaypointList(jsonObject)
        } catch (e: Exception) {
            Timber.e(e)
            mutableListOf()
        }

        // An empty list is only reported through Timber; the offer is still built with it.
        if (waypoints.isEmpty()) Timber.e(IllegalStateException("Offer waypoint list cannot be empty"))

        return DataOffer(
            distance = getFloatMember(jsonObject, "distance"),
            type = OfferType.byType(getStringMember(jsonObject, "productVersion")),
            waypoints = waypoints,
            estimatedTimeOfArrival = getLongMember(jsonObject, "originalEta"),
            pk = getIntMember(jsonObject, "pk"),
            pricing = pricing,
            productType = OfferProduct.byType(if (productType != null) getStringMember(productType, "label") else null),
            originPosition = OfferOriginalPosition(
                lng = getFloatMember(originPosition, "lng"),
                lat = getFloatMember(originPosition, "lat")
            ),
            numberOfPackages = if(jsonObject.has("packages")) calculateNumberOfPackages(jsonObject) else 0,
            deadlineCollect = if(jsonObject.has("deadlineCollect") && !jsonObject["deadlineCollect"].isJsonNull) jsonObject["deadlineCollect"].asString else null
        )
    }

    private fun parseWaypointList(json: JsonObject): MutableList<Pair<String, String>> {
        // Packages are used only when the array exists and is non-empty; an empty packages array
        // falls through to the waypoints array.
        return if (json.has("packages") && json.getAsJsonArray("packages").size() > 0) {
            parseWaypointFromPackageArray(json)
        } else {
            parseWaypointFromWaypointArray(json)
        }
    }

    private fun parseWaypointFromPackageArray(json: JsonObject): MutableList<Pair<String, String>> {
        // Missing, null or empty vicinity and city values all become the placeholder text, because
        // getStringMember maps the first two to an empty string.
        return json.getAsJsonArray("packages").map { item ->
            Pair(
                getStringMember(item.asJsonObject, PACKAGE_VICINITY).let { if (it == "") "Sem informação" else it },
                getStringMember(item.asJsonObject, PACKAGE_CITY).let { if (it == "") "Sem informação" else it }
            )
        }.toMutableList()
    }

    private fun parseWaypointFromWaypointArray(json: JsonObject): MutableList<Pair<String, String>> {
        // Each entry is a string split on " - ": "Centro - Recife" gives ("Centro", "Recife"),
        // "Centro" gives ("Centro", placeholder), and "A - B - C" keeps only ("A", "B").
        return json.getAsJsonArray("waypoints").map { item ->
            Pair(
                item.asString.let { if (it.contains(" - ")) it.split(" - ")[0] else it },
                if (item.asString.contains(" - ") && item.asString.split(" - ").size > 1) item.asString.split(" - ")[1] else "Sem informação"
            )
        }.toMutableList()
    }

    /**
     * Sums the pickup count of every package; entries without it add 0, so [{p:2},{p:3},{}] gives
     * 5.
     */
    private fun calculateNumberOfPackages(json: JsonObject): Int {
        var total = 0
        json.getAsJsonArray("packages").forEach {
            total += getIntMember(it.asJsonObject, PACKAGE_PICKUPS_COUNT)
        }

        return total
    }

    /**
     * True only when the key is present, not JSON null and converts to true; everything else
     * yields false.
     */
    private fun getBooleanMember(jsonObject: JsonObject, key: String): Boolean {
        return when {
            jsonObject.has(key) && !jsonObject[key].isJsonNull && jsonObject[key].asBoolean -> true
            else -> false
        }
    }

    /**
     * This getter and the numeric ones below return a default (empty string, 0f, 0, 0L) for an
     * absent key or JSON null; a present value of an unconvertible type still throws from Gson's
     * conversion.
     */
    private fun getStringMember(jsonObject: JsonObject, key: String): String {
        return when {
            jsonObject.has(key) && !jsonObject[key].isJsonNull -> jsonObject[key].asString
            else -> ""
        }
    }

    private fun getFloatMember(jsonObject: JsonObject, key: String): Float {
        return when {
            jsonObject.has(key) && !jsonObject[key].isJsonNull -> jsonObject[key].asFloat
            else -> 0f
        }
    }

    private fun getIntMember(jsonObject: JsonObject, key: String): Int {
        return when {
            jsonObject.has(key) && !jsonObject[key].isJsonNull -> jsonObject[key].asInt
            else -> 0
        }
    }

    private fun getLongMember(jsonObject: JsonObject, key: String): Long {
        return when {
            jsonObject.has(key) && !jsonObject[key].isJsonNull -> jsonObject[key].asLong
            else -> 0L
        }
    }

}
