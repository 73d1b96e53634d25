/*
 * String keys for four user properties; name and email have no entry here.
 */
package com.rendatix.driverapp.data.analytics

enum class UserPropertiesEnum(val value: String) {
    DRIVER_PK("driver_pk"),
    ACTING_CITY("acting_city"),
    TRANSPORT_TYPE("transport_type"),
    OPERATION_STATUS("operation_status")

}
