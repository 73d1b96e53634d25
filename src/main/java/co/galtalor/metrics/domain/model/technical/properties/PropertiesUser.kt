/*
 * Holds six user and device strings, each defaulting to empty, so PropertiesUser() can be built
 * blank.
 */
package co.galtalor.metrics.domain.model.technical.properties

data class PropertiesUser(
    val browser: String = "",
    val os: String = "",
    val userExternalId: String = "",
    val uniqueID: String = "",
    val deviceName: String = "",
    val connectionType: String = ""
)
