/*
 * Groups the organization, user and config properties of a TechnicalMetric.
 */
package co.galtalor.metrics.domain.model.technical.properties

data class BaseProperties(
    val propertiesOrganization: PropertiesOrganization,
    val propertiesUser: PropertiesUser,
    val propertiesConfig: PropertiesConfig
)
