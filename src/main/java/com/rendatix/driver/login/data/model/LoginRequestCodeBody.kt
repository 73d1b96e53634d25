/*
 * Gson request body sending phone number and device id under snake_case JSON keys.
 */
package com.rendatix.driver.login.data.model

import com.google.gson.annotations.SerializedName

data class LoginRequestCodeBody(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("device_id")
    val deviceId: String
)
