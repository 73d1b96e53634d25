/*
 * Builds a DataOffer from one offer JSON object for Gson, reading each scalar through lenient
 * helpers that give false, empty text or zero for a missing or JSON-null key. Waypoints come from
 * the packages array when it has entries, otherwise from "name - city" strings in waypoints, both
 * as (name, city) pairs with a placeholder for absent parts. The package total sums each package's
 * pickup count.
 */
package com.rendatix.driver.offer.arch.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.rendatix.driver.offer.data.enum_.OfferProduct
import com.rendatix.driver.offer.data.enum_.OfferType
import com.rendatix.driver.offer.data.model.DataOffer
import com.rendatix.driver.offer.data.model.OfferOriginalPosition
import com.rendatix.driver.offer.data.model.OfferPricing
import com.rendatix.driver.offer.data.model.OfferRequirements

import java.lang.reflect.Type

import timber.log.Timber

/**
 * Keys read inside each element of the packages array, separate from the top-level keys.
 */
private const val PACKAGE_CITY = "c"
private const val PACKAGE_VICINITY = "v"
private const val PACKAGE_PICKUPS_COUNT = "p"

class CustomDataOfferDeserializer : JsonDeserializer<DataOffer> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DataOffer {
        val jsonObject = json.asJsonObject

        val hasCardCharge = getBooleanMember(jsonObject, "hasCardCharge")
        val hasPay = getBooleanMember(jsonObject, "hasPay")
        val isFood = getBooleanMember(jsonObject, "isFood")
        val pricing = jsonObject.getAsJsonObject("pricing")
        val originPosition = jsonObject.getAsJsonObject("originPosition")

        // The first requirement is true when either the card charge or the payment flag is set.
        val offerRequirements = OfferRequirements(hasCardCharge || hasPay, isFood)

        val offerPricing = OfferPricing(
                getStringMember(pricing, "min_value"),
                getStringMember(pricing, "bonus_value"),
                getStringMember(pricing, "total_dr")
        )

        // Any exception during waypoint parsing is logged and yields an empty list, for example
        // when neither packages nor waypoints exists, because getAsJsonArray then returns null.
        val waypointList = try {
            parseWaypointList(jsonObject)
        } catch (exception: Exception) {
            Timber.e(exception)
            arrayListOf()
        }

        val product = jsonObject.getAsJsonObject("productType")
        // A missing productType object is passed on as an empty label.
        val offerProduct = OfferProduct.byType(if (product != null) getStringMember(product, "label") else "")

        val offerOriginPosition = OfferOriginalPosition(
                getFloatMember(originPosition, "lng"),
                getFloatMember(originPosition, "lat")
        )

        val offerType = OfferType.byType(getStringMember(jsonObject, "productVersion"))
        val numberOfPackages = if (jsonObject.has("packages")) calculateNumberOfPackages(jsonObject) else 0

        // The third argument is always 0f here, whatever the JSON holds.
        return DataOffer(
                offerRequirements,
                getFloatMember(jsonObject, "distance"),
                0f,
                offerType,
                waypointList,
                getLongMember(jsonObject, "originalEta"),
                getIntMember(jsonObject, "pk"),
                offerPricing,
                offerProduct,
                offerOriginPosition,
                numberOfPackages
        )
    }

    private fun parseWaypointList(jsonObject: JsonObject): List<Pair<String, String>> {
        // An empty packages array counts as absent, so the waypoints array is used instead.
        val hasWaypoints = jsonObject.has("packages") && jsonObject.getAsJsonArray("packages").size() > 0
        return if (hasWaypoints) {
            parseWaypointFromPackageArray(jsonObject)
        } else {
            parseWaypointFromWaypointArray(jsonObject)
        }
    }

    private fun parseWaypointFromPackageArray(jsonObject: JsonObject): List<Pair<String, String>> {
        val packages = jsonObject.getAsJsonArray("packages")

        return packages.map {
            var vicinity = getStringMember(it.asJsonObject, PACKAGE_VICINITY)
            // Empty vicinity or city text, including a missing or null key, becomes the
            // placeholder text.
            if (vicinity == "") {
                vicinity = "Sem informação"
            }

            var city = getStringMember(it.asJsonObject, PACKAGE_CITY)
            if (city == "") {
                city = "Sem informação"
            }

            Pair(vicinity, city)
        }
    }

    private fun parseWaypointFromWaypointArray(jsonObject: JsonObject): List<Pair<String, String>> {
        val waypoints = jsonObject.getAsJsonArray("waypoints")

        return waypoints.map {
            // "Centro - Recife" yields ("Centro", "Recife"); "Centro" alone yields ("Centro",
            // placeholder); "A - B - C" keeps only "A" and "B".
            val waypointName = if (it.asString.contains(" - ")) {
                it.asString.split(" - ")[0]
            } else {
                it.asString
            }

            val waypointCity = if (it.asString.contains(" - ") && it.asString.split(" - ").size > 1) {
                it.asString.split(" - ")[1]
            } else {
                "Sem informação"
            }

            Pair(waypointName, waypointCity)
        }
    }

    private fun calculateNumberOfPackages(jsonObject: JsonObject): Int {
        val packages = jsonObject.getAsJsonArray("packages")
        // Each package contributes its "p" value, or 0 when that key is missing or null; an empty
        // array sums to 0.
        return packages.map { getIntMember(it.asJsonObject, PACKAGE_PICKUPS_COUNT) }.sum()
    }

    private fun getBooleanMember(jsonObject: JsonObject, key: String): Boolean {
        // Only a present, non-null value that Gson reads as true gives true.
        return if (jsonObject.has(key) && !jsonObject[key].isJsonNull && jsonObject[key].asBoolean) {
            true
        } else false
    }

    /**
     * Returns "" rather than null for a missing or JSON-null key, so callers compare against the
     * empty string.
     */
    private fun getStringMember(jsonObject: JsonObject, key: String) =
            if (jsonObject.has(key) && !jsonObject[key].isJsonNull) {
                jsonObject[key].asString
            } else ""

    /**
     * The remaining helpers apply the same missing-or-null rule, falling back to zero of their
     * type.
     */
    private fun getFloatMember(jsonObject: JsonObject, key: String): Float {
        return if (jsonObject.has(key) && !jsonObject[key].isJsonNull) {
            jsonObject[key].asFloat
        } else 0f
    }

    private fun getIntMember(jsonObject: JsonObject, key: String): Int {
        return if (jsonObject.has(key) && !jsonObject[key].isJsonNull) {
            jsonObject[key].asInt
        } else 0
    }

    private fun getLongMember(jsonObject: JsonObject, key: String): Long {
        return if (jsonObject.has(key) && !jsonObject[key].isJsonNull) {
            jsonObject[key].asLong
        } else 0L
    }
}
