/*
 * Holds three app strings, each defaulting to empty, so no arguments are required.
 */
package co.galtalor.metrics.domain.model.technical.properties

data class PropertiesOrganization(
    val appId: String = "",
    val appVersion: String = "",
    val appName: String = ""
)
