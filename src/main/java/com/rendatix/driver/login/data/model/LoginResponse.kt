/*
 * Login result pairing a success flag with its LoginEnum stage; errors is nullable and defaults to
 * an empty string.
 */
package com.rendatix.driver.login.data.model

data class LoginResponse(
    val isSuccessfully:Boolean,
    val type: LoginEnum,
    val errors: String? = ""
)
