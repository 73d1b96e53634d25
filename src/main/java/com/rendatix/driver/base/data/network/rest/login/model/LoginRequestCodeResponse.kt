/*
 * requestVerificationCode reply read by Gson; success maps to isSuccessfully, alongside an errors
 * string.
 */
package com.rendatix.driver.base.data.network.rest.login.model

import com.google.gson.annotations.SerializedName

data class LoginRequestCodeResponse(
    @SerializedName("success")
    val isSuccessfully: Boolean,

    val errors: String
)
