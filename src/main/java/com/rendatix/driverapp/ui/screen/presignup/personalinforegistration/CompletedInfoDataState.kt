/*
 * Loaded state that turns the fetched city and transport-type lists into arrays of their names.
 * The arrays keep the order of the query results.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery

class CompletedInfoDataState(
    citiesEdges: List<AllOperatingCitiesQuery.City>,
    vehiclesTypes: List<AvailableTransportTypesQuery.AvailableTransportType>
) : BasicInfoDataState() {

  override val vehicles: Array<String> = vehiclesTypes.map { it.name() }.toTypedArray()

  override val cities: Array<String> = citiesEdges.map { it.name() }.toTypedArray()

  /**
   * Arrays compare by identity by default, so contents are compared instead. Two states with the
   * same names in the same order are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CompletedInfoDataState

    if (!vehicles.contentEquals(other.vehicles)) return false
    if (!cities.contentEquals(other.cities)) return false

    return true
  }

  /**
   * Uses the same content hashes as equals, so equal states hash alike.
   */
  override fun hashCode(): Int {
    var result = vehicles.contentHashCode()
    result = 31 * result + cities.contentHashCode()
    return result
  }
}
