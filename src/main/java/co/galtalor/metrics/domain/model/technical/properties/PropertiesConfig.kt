/*
 * Immutable data class carrying configuration values; equals, hashCode and copy cover all eleven
 * fields.
 */
package co.galtalor.metrics.domain.model.technical.properties

/**
 * Every parameter defaults to an empty string, false or an empty list, so PropertiesConfig() needs
 * no arguments.
 */
data class PropertiesConfig(
    val sdkVersion: String = "",
    val bridge_version: String = "",
    val sdkType: String = "",
    val whiteLabel: Boolean = false,
    val featureSequence: List<String> = listOf(),
    val documentTutorial: Boolean = false,
    val documentFallbackType: String = "",
    val documentCaptureType: String = "",
    val documentValidationMode: String = "",
    val livenessTutorial: Boolean = false,
    val livenessFallback: Boolean = false
)
