package com.rendatix.driver.base.util

import retrofit2.Response

/**
 * The error body the server sent with a failed response, or "" when there is none.
 */
fun Response<*>.errors(): String = errorBody()?.string().orEmpty()

@JvmName("errorsOf")
fun errors(response: Response<*>): String = response.errors()
