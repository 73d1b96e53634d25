/*
 * Both functions give the same text for one response.
 */
package com.rendatix.driver.base.util

import com.google.gson.JsonParser
import retrofit2.Response

/**
 * The message the server sent with a failed response: the "errors" text of its
 * {"success": false, "errors": "..."} body, the whole body when it has no such field, or "" when
 * there is none.
 */
fun Response<*>.errors(): String {
    val body = errorBody()?.string().orEmpty()
    return runCatching { JsonParser.parseString(body).asJsonObject.get("errors").asString }.getOrDefault(body)
}

/**
 * Renamed on the JVM because the extension already compiles to a static errors(Response) in the
 * same class.
 */
@JvmName("errorsOf")
fun errors(response: Response<*>): String = response.errors()
