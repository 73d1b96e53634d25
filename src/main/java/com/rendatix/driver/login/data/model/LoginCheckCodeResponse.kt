/*
 * Gson response model where JSON "success" fills isSuccessfully and "api_key" fills apiKey, plus
 * an email.
 */
package com.rendatix.driver.login.data.model

import com.google.gson.annotations.SerializedName

data class LoginCheckCodeResponse(
    @SerializedName("success")
    val isSuccessfully: Boolean,
    @SerializedName("api_key")
    val apiKey: String,
    val email: String
)
