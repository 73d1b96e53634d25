/*
 * Describes one technical metric as an Event: string fields default to empty, while
 * propertiesSetup must always be supplied.
 */
package co.galtalor.metrics.domain.model.technical

import co.galtalor.metrics.Event
import co.galtalor.metrics.domain.model.technical.properties.BaseProperties

data class TechnicalMetric(
    val eventName: String = "",
    val sessionId: String = "",
    val timeStamp: String = "",
    val eventType: String = "",
    val propertiesSetup: BaseProperties

) : Event
