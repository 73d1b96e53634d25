/*
 * Copies a TechnicalMetric into a TechnicalMetricResponse field by field, rebuilding its three
 * nested property groups (organization, user and config) as their response types. No value is
 * changed or given a default on the way.
 */
package co.galtalor.metrics.data.mapper

import co.galtalor.metrics.data.model.technical.TechnicalMetricResponse
import co.galtalor.metrics.data.model.technical.properties.BasePropertiesResponse
import co.galtalor.metrics.data.model.technical.properties.PropertiesConfigResponse
import co.galtalor.metrics.data.model.technical.properties.PropertiesOrganizationResponse
import co.galtalor.metrics.data.model.technical.properties.PropertiesUserResponse
import co.galtalor.metrics.domain.model.technical.TechnicalMetric

/**
 * Turns a technical metric into its wire shape.
 */
class TechnicalMetricMapper {
    fun map(metric: TechnicalMetric): TechnicalMetricResponse {
        val properties = metric.propertiesSetup
        // Top-level fields are passed by name, but the nested property objects below are built
        // from positional arguments.
        return TechnicalMetricResponse(
            eventName = metric.eventName,
            sessionId = metric.sessionId,
            timeStamp = metric.timeStamp,
            eventType = metric.eventType,
            propertiesSetup = BasePropertiesResponse(
                with(properties.propertiesOrganization) { PropertiesOrganizationResponse(appId, appVersion, appName) },
                with(properties.propertiesUser) {
                    // Inside with(...) the bare names resolve to the user properties. The
                    // arguments are positional, so their order must match the
                    // PropertiesUserResponse constructor.
                    PropertiesUserResponse(browser, os, userExternalId, uniqueID, deviceName, connectionType)
                },
                with(properties.propertiesConfig) {
                    // Eleven positional arguments. Swapping two parameters of the same type would
                    // still compile, so keep this order in step with the PropertiesConfigResponse
                    // constructor.
                    PropertiesConfigResponse(
                        sdkVersion, bridge_version, sdkType, whiteLabel, featureSequence, documentTutorial,
                        documentFallbackType, documentCaptureType, documentValidationMode, livenessTutorial,
                        livenessFallback
                    )
                }
            )
        )
    }
}
