/*
 * Process-wide event state, configured through setAuthKey and setEventsHandler.
 * registerFlowStatusEvent timestamps each event, gives it to the host handler while
 * SdkConfig.listeningEvents is on, and passes it with the current session id to
 * EventsLoggerExecutor. The same session id goes into the stringified general metrics. After
 * renewSessionId, both the logged events and that string carry the new id.
 */
package co.galtalor.sdk.metrics.events

import co.galtalor.sdk.core.SdkConfig
import co.galtalor.sdk.metrics.events.logger.EventsLoggerExecutor
import co.galtalor.sdk.metrics.general.MetricsManager
import co.galtalor.toolkit.core.GeneralMetrics
import co.galtalor.utils.MetricsUtils
import java.util.UUID
import org.json.JSONObject

/**
 * Flow events of the SDK: handed to the host's handler and logged to the metrics backend, under
 * an events session id that each flow start renews.
 */
object GaltalorEventsManager {
    private var authKey: String? = null
    private var eventsHandler: GaltalorEventsHandler? = null
    private var sessionId: String = UUID.randomUUID().toString()

    fun setAuthKey(authKey: String) {
        this.authKey = authKey
    }

    fun setEventsHandler(eventsHandler: GaltalorEventsHandler) {
        this.eventsHandler = eventsHandler
    }

    fun getSessionId(): String = sessionId

    fun renewSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * optString yields an empty string for any key the context metrics lack, so a missing device
     * field becomes "" rather than null.
     */
    fun getGeneralMetrics(): GeneralMetricsData {
        val context = MetricsManager.getContextMetrics()
        return GeneralMetricsData(
            metrics = GeneralMetrics(
                appId = context.optString("app_id"),
                appVersion = context.optString("app_version"),
                appName = context.optString("app_name"),
                devicePlatform = context.optString("device_platform"),
                deviceBrand = context.optString("device_brand"),
                deviceModel = context.optString("device_model"),
                osVersion = context.optString("os_version"),
                sdkVersion = context.optString("sdk_version")
            ),
            configs = MetricsManager.getConfigMetrics()
        )
    }

    fun getGeneralMetricsAsStringifiedJson(): String = JSONObject()
        .put("metrics", MetricsManager.getContextMetrics())
        .put("configs", MetricsManager.getConfigMetrics())
        .put("sessionId", sessionId)
        .toString()

    @JvmOverloads
    fun registerFlowStatusEvent(status: String, step: String, document: String? = null, params: Map<String, Any>) {
        val event = GaltalorEvent(status, step, document, params, MetricsUtils.getTimestamp())
        if (SdkConfig.listeningEvents) eventsHandler?.onEvent(event)
        // The auth key set here only gates logging. EventsLoggerExecutor also needs its own init
        // before anything is sent.
        authKey?.let { EventsLoggerExecutor.log(event, sessionId) }
    }

    class GeneralMetricsData(val metrics: GeneralMetrics, val configs: JSONObject)
}
