package com.rendatix.driverapp.util

/**
 * Each value is the key used to look up the flag in remote config.
 */
enum class RemoteConfigEnum(val value: String) {
    IS_NEW_HOME_ENABLED("is_new_home_enabled"),
    IS_NEW_PRE_SIGN_UP_ENABLED("is_new_pre_signup_enabled"),
    SHOULD_SHOW_TRANSFER("should_show_transfer")
}
