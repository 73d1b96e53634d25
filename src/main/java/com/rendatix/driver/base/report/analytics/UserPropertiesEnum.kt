/*
 * Names for user properties. Each entry's value holds the snake_case text used for that property.
 */
package com.rendatix.driver.base.report.analytics

enum class UserPropertiesEnum(val value: String) {
    DRIVER_PK("driver_pk"),
    ACTING_CITY("acting_city"),
    TRANSPORT_TYPE("transport_type"),
    OPERATION_STATUS("operation_status"),
    PRODUCT_VERSION("product_version"),
}
