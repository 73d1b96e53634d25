/*
 * Subclasses wrap each backend call in requestWithConnectionFeedback, which checks the network
 * first and runs the call only when a network is connected.
 */
package co.galtalor.sdk.core.base

import co.galtalor.sdk.core.exceptions.NoInternetConnectionException
import co.galtalor.sdk.core.utils.NetworkUtils

/**
 * Runs a request only with a connected network; offline it fails with
 * NoInternetConnectionException, which the screens show as a signal failure.
 */
abstract class BaseRemoteDataSource(private val networkUtils: NetworkUtils) {
    protected suspend fun <T> requestWithConnectionFeedback(request: suspend () -> T): T {
        // The check runs once, before the call starts.
        if (!networkUtils.isConnected()) throw NoInternetConnectionException()
        return request()
    }
}
