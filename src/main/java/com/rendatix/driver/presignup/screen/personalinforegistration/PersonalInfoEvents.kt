/*
 * One-off form events: either restoring saved input, with list positions worked out from the
 * loaded lists, or a validation error turned into display assets.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.ui.screen.ErrorAssets
import com.rendatix.driver.base.ui.screen.ErrorAssetsParser

sealed class PersonalInfoEvents {
    /**
     * Both positions are fixed at construction, so reassigning cities or vehicles later does not
     * update them.
     */
    data class RestoreFromCache constructor(
        val personalInfo: PersonalInfo,
        var cities: List<AllOperatingCitiesQuery.City>,
        var vehicles: List<AvailableTransportTypesQuery.AvailableTransportType>
    ) : PersonalInfoEvents() {
        // Falls back to the first entry when no match is found
        val cityPosition = cities.indexOfFirst { it.slug() == personalInfo.citySlug }.coerceAtLeast(0)
        /**
         * For example, with vehicle ids 3, 5 and 7 and a vehicleId of 7, the index is 2; a
         * vehicleId of 9 gives -1, which is raised to 0.
         */
        val vehiclePosition =
            vehicles.indexOfFirst { it.id() == personalInfo.vehicleId }.coerceAtLeast(0)
    }

    data class ShowValidateError(
        private val exception: GraphQLException,
        private val errorAssetsParser: ErrorAssetsParser = ErrorAssetsParser()
    ) : PersonalInfoEvents() {
        val errorAsset: ErrorAssets = errorAssetsParser.parseIOException(exception)
    }
}
