package co.galtalor

import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.stubserver.GaltalorStubServer

/**
 * Starts the SDK backend stand-in and points the SDK's base URL at it.
 */
fun startStubBackend(): GaltalorStubServer =
    GaltalorStubServer.start().also { GaltalorApiClient.baseUrl = it.baseUrl() }

/**
 * Runs the main looper (where network callbacks land) until the condition holds.
 */
fun idleUntil(condition: () -> Boolean) = com.rendatix.stubserver.idleUntil(10_000, condition)
