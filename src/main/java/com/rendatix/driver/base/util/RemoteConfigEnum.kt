/*
 * Lists the remote configuration keys the app reads, each constant holding its exact key string in
 * value. Keys are matched by that string, not by the constant name, and the two do not always
 * align. For example, IS_NEW_PRE_SIGN_UP_ENABLED maps to "is_new_pre_signup_enabled", so edit
 * value strings only when the remote key changes.
 */
package com.rendatix.driver.base.util

enum class RemoteConfigEnum(val value: String) {
    IS_NEW_HOME_ENABLED("is_new_home_enabled"),
    IS_NEW_PRE_SIGN_UP_ENABLED("is_new_pre_signup_enabled"),
    SHOULD_SHOW_TRANSFER("should_show_transfer"),
    IS_NEW_NOTIFICATION_ENABLED("is_new_notification_enabled"),
    ENABLE_HIGH_PRIORITY_IN_NOTIFICATIONS("enable_high_priority_in_notifications"),
    ENABLE_OPEN_PUSH_IN_LOCKED_SCREEN("enable_open_push_in_locked_screen"),
    ENABLE_CHECK_LAST_OFFER_BEFORE_CREATE_PUSH("enable_check_last_offer_before_create_push"),
    RESTART_OFFER_ON_PUSH("restart_offer_on_push"),
    ENABLE_DIRECT_PICKUP("enable_direct_pickup"),
    ENABLE_NEW_DISTANCE_CHECK("enable_new_distance_check"),
    ENABLE_EXTRA_INFO_IN_POSITION_UPDATE("enable_extra_info_in_position_update"),
    REMOVE_LOCATION_HISTORY_FROM_LOCATION_UPDATE("remove_location_history_from_location_update"),
    MAX_BACKGROUND_ATTEMPTS("max_background_attempts"),
    INCIDENT_POLLING_INTERVAL("incident_polling_interval")
}
