/*
 * Request body for checkCode; Gson writes phoneNumber as phone_number, code and uuid unchanged.
 */
package com.rendatix.driver.base.data.network.rest.login.model

import com.google.gson.annotations.SerializedName

data class LoginCheckCodeBody(
    @SerializedName("phone_number")
    val phoneNumber: String,
    val code: String,
    val uuid: String
)
