/*
 * Gson request body sending phone number, code, uuid and device id, with phoneNumber and deviceId
 * under snake_case keys.
 */
package com.rendatix.driver.login.data.model

import com.google.gson.annotations.SerializedName

data class LoginCheckCodeBody(
    @SerializedName("phone_number")
    val phoneNumber: String,
    val code: String,
    val uuid: String,
    @SerializedName("device_id")
    val deviceId: String
)
