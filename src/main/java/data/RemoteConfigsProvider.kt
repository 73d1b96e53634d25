/*
 * Holds the SDK's remote configuration in one shared object. initRemoteConfigs builds filters that
 * describe the device and app from the given metrics and posts them with the stored authorization
 * key and the session id. A response with a body replaces remoteConfig. The derived flags and the
 * fallback time read remoteConfig on each access, so they are off, or ten seconds, while it is
 * null. setAuthKey must run before initRemoteConfigs, because the key is read when the request is
 * built.
 */
package data

import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.sdk.metrics.general.MetricsManager
import co.galtalor.toolkit.core.GeneralMetrics
import data.request.Filters
import data.request.RemoteConfigRequestPayload
import data.response.RemoteConfig
import data.response.RemoteConfigResponsePayload
import data.response.RemoteIntegrityConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The SDK's remote configuration, loaded for each flow start. Until a load succeeds every
 * feature it switches stays off.
 */
object RemoteConfigsProvider {
    /**
     * Seconds that getFallbackTriggerTime returns when no configuration is loaded or the loaded
     * one has no trigger time.
     */
    private const val DEFAULT_FALLBACK_TRIGGER_SECONDS = 10

    private var authKey: String = ""

    /**
     * Only the response callback assigns this, so a failed or bodiless load keeps the previous
     * value.
     */
    var remoteConfig: RemoteConfig? = null
        private set

    val integrityConfig: RemoteIntegrityConfig?
        get() = remoteConfig?.integrity

    /**
     * True only when every step down to isEnabled is non-null and isEnabled is true.
     */
    val digitalDocumentFlag: Boolean
        get() = remoteConfig?.digitalDocuments?.isEnabled == true

    fun getDocumentFallback(): Boolean = remoteConfig?.documentFallback?.isEnable == true

    fun getFallbackTriggerTime(): Int =
        remoteConfig?.documentFallback?.triggerTime ?: DEFAULT_FALLBACK_TRIGGER_SECONDS

    @JvmStatic
    fun setAuthKey(authKey: String) {
        this.authKey = authKey
    }

    /**
     * Loads the configuration for the session and then runs onLoaded on the main thread, also when
     * the load fails (the last loaded configuration then stays).
     */
    @JvmStatic
    fun initRemoteConfigs(sessionId: String, metrics: GeneralMetrics, onLoaded: () -> Unit) {
        // The connection type comes from the request_type entry of the context metrics; optString
        // gives its default when that entry is absent.
        val filters = Filters(
            appId = metrics.appId,
            appVersion = metrics.appVersion,
            deviceBrand = metrics.deviceBrand,
            deviceModel = metrics.deviceModel,
            osVersion = metrics.osVersion,
            sdkVersion = metrics.sdkVersion,
            connectionType = MetricsManager.getContextMetrics().optString("request_type")
        )
        GaltalorApiClient.create<RemoteConfigsEndpoints>()
            .getRemoteConfigs(authKey, sessionId, RemoteConfigRequestPayload(filters))
            .enqueue(object : Callback<RemoteConfigResponsePayload> {
                override fun onResponse(
                    call: Call<RemoteConfigResponsePayload>,
                    response: Response<RemoteConfigResponsePayload>
                ) {
                    // Retrofit gives no body for a non-success status, so that case keeps the
                    // current configuration and logs the HTTP code. onLoaded runs on every path,
                    // so the caller always continues.
                    response.body()?.let { remoteConfig = it.remoteConfig }
                        ?: GaltalorLogger.log("RemoteConfigs", "Remote configs not loaded: ${response.code()}")
                    onLoaded()
                }

                override fun onFailure(call: Call<RemoteConfigResponsePayload>, t: Throwable) {
                    GaltalorLogger.log("RemoteConfigs", t.message ?: "Remote configs not loaded")
                    onLoaded()
                }
            })
    }

    internal interface RemoteConfigsEndpoints {
        @POST("remote-configs")
        fun getRemoteConfigs(
            @Header("Authorization") authKey: String,
            @Header("x-session-id") sessionId: String,
            @Body payload: RemoteConfigRequestPayload
        ): Call<RemoteConfigResponsePayload>
    }
}
