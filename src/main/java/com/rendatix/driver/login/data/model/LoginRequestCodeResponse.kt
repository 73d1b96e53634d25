/*
 * Gson response model where JSON "success" fills isSuccessfully, alongside an errors string.
 */
package com.rendatix.driver.login.data.model

import com.google.gson.annotations.SerializedName

data class LoginRequestCodeResponse(
    @SerializedName("success")
    val isSuccessfully: Boolean,
    val errors: String
)
