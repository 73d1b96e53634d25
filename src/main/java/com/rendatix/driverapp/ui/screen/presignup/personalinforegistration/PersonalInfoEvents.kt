/*
 * Defines events for the personal info registration screen: one turns a GraphQL exception into
 * error assets, the other carries cached personal info and the city and vehicle lists so list
 * positions can be restored.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.ui.screen.ErrorAssets
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser

sealed class PersonalInfoEvents {

    @Suppress("MemberVisibilityCanBePrivate")
    data class ShowValidateError(
        private val exception: GraphQLException,
        private val errorAssetsParser: ErrorAssetsParser
    ) : PersonalInfoEvents() {
        /**
         * Parsed once at construction; data class equality compares only the exception and parser,
         * not this value.
         */
        val errorAsset: ErrorAssets = errorAssetsParser.parseGraphQLException(exception)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    data class RestoreFromCache(
        val personalInfo: PersonalInfo,
        var cities: List<AllOperatingCitiesQuery.City>,
        var vehicles: List<AvailableTransportTypesQuery.AvailableTransportType>
    ): PersonalInfoEvents() {
        // Positions fall back to the first entry when no match is found
        val cityPosition: Int = cities.indexOfFirst { it.slug() == personalInfo.citySlug }.let {
            // With city slugs [x, y] and a saved slug y this gives 1; an empty list also yields 0.
            if (it == -1) 0 else it
        }
        val vehiclePosition: Int = vehicles.indexOfFirst { it.id() == personalInfo.vehicleId }.let {
            if (it == -1) 0 else it
        }
    }
}
