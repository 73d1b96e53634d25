package com.rendatix.driverapp.data.apollo

private const val CODE_UNAUTHORIZED = 401
private const val LAST_MILE_API_URL = "/last-mile/v1/driver/"
private const val FORBIDDEN_ERROR_MESSAGE = "There is not Cognito token"
private const val JSON_TYPE = "application/json"
/**
 * Literal JSON body with escaped quotes: an object whose "error" array holds "true".
 */
private const val JSON_ERROR = "{\"error\":[\"true\"]}"
private const val KEY_USER_AGENT = "User-Agent"
private const val KEY_ACCEPT_LANGUAGE = "Accept-Language"
private const val KEY_AUTHORIZATION = "Authorization"
private const val VALUE_ACCEPT_LANGUAGE_BR = "pt-BR"
