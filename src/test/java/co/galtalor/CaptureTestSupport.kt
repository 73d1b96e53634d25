package co.galtalor

import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.toolkit.core.GeneralMetrics
import data.RemoteConfigsProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

/**
 * Loads the SDK's remote configs from the server at GaltalorApiClient.baseUrl.
 */
fun loadRemoteConfigs() {
    var loaded = false
    RemoteConfigsProvider.setAuthKey("test-token")
    RemoteConfigsProvider.initRemoteConfigs("session", GeneralMetrics("", "", "", "", "", "", "", "")) { loaded = true }
    idleUntil { loaded }
}

/**
 * Loads the given remote configs (a "remote_configs" JSON answer), leaving out what they leave out.
 */
fun loadRemoteConfigs(json: String) {
    val server = MockWebServer()
    server.enqueue(MockResponse().setBody(json))
    server.start()
    GaltalorApiClient.baseUrl = server.url("/").toString()
    loadRemoteConfigs()
    server.shutdown()
}
