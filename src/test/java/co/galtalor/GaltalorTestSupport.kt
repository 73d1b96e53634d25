package co.galtalor

import android.os.Looper
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.stubserver.GaltalorStubServer
import org.robolectric.Shadows.shadowOf

/**
 * Starts the SDK backend stand-in and points the SDK's base URL at it.
 */
fun startStubBackend(): GaltalorStubServer =
    GaltalorStubServer.start().also { GaltalorApiClient.baseUrl = it.baseUrl() }

/**
 * Runs the main looper (where network callbacks land) until the condition holds.
 */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
