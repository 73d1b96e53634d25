/*
 * checkCode reply read by Gson; success maps to isSuccessfully, api_key to apiKey, email
 * unchanged.
 */
package com.rendatix.driver.base.data.network.rest.login.model

import com.google.gson.annotations.SerializedName

data class LoginCheckCodeResponse(
    @SerializedName("success")
    val isSuccessfully: Boolean,

    @SerializedName("api_key")
    val apiKey: String,

    val email: String
)
