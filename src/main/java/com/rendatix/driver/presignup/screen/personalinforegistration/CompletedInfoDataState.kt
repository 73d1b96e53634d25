/*
 * Success state holding the city and vehicle display names, copied in input order from the query
 * results, with equality based on array contents.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery

class CompletedInfoDataState(
        citiesEdges: List<AllOperatingCitiesQuery.City>,
        vehiclesTypes: List<AvailableTransportTypesQuery.AvailableTransportType>
) : BasicInfoDataState() {
    override val vehicles: Array<String> = vehiclesTypes.map { it.name() }.toTypedArray()
    override val cities: Array<String> = citiesEdges.map { it.name() }.toTypedArray()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompletedInfoDataState

        // Arrays compare by identity by default, so contentEquals is needed for two states holding
        // the same names to count as equal.
        if (!vehicles.contentEquals(other.vehicles)) return false
        if (!cities.contentEquals(other.cities)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicles.contentHashCode()
        result = 31 * result + cities.contentHashCode()
        return result
    }
}
