package com.rendatix.driver.base.data.network.rest.login.model

import com.google.gson.annotations.SerializedName

/**
 * Body for requestVerificationCode; the only field serializes as phone_number.
 */
data class LoginRequestCodeBody(
    @SerializedName("phone_number")
    val phoneNumber: String
)
