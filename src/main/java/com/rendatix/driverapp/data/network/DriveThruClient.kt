/*
 * Fetches the driver's drive-thru QR code token through one GraphQL query with no variables, run
 * by ApolloWrapper. The caller gets null when the wrapper returns no data.
 */
package com.rendatix.driverapp.data.network

import apollo.drivethru.QRCodeDriverQuery

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject

class DriveThruClient @Inject constructor(
    private val apolloWrapper: ApolloWrapper
) {
    @Throws(GraphQLException::class)
    suspend fun requestQRCodeToken(): QRCodeDriverQuery.Data? {
        val query = QRCodeDriverQuery.builder().build()
        return apolloWrapper.query(query)
    }
}
