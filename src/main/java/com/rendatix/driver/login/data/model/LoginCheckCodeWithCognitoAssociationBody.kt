/*
 * Gson request body of code, push token and device id; only deviceId carries a snake_case
 * @SerializedName.
 */
package com.rendatix.driver.login.data.model

import com.google.gson.annotations.SerializedName

data class LoginCheckCodeWithCognitoAssociationBody(
    val code: String,
    val pushToken: String,
    @SerializedName("device_id")
    val deviceId: String
)
