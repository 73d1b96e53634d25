package com.rendatix.driverapp.data.apollo

import android.content.Context
import com.rendatix.driverapp.legacy.pref.UserPref
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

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

/**
 * Signs every request of the app's clients: its user agent, Brazilian Portuguese answers, and
 * the driver's credentials. A Cognito session whose token is gone can't call the last-mile API:
 * the call is answered here with a 401, as the server would, without reaching it.
 */
class OkHttpInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (UserPref.isBearerAuth(context) && UserPref.getCognitoToken().isNullOrEmpty() &&
            request.url().encodedPath().contains(LAST_MILE_API_URL)
        ) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(CODE_UNAUTHORIZED)
                .message(FORBIDDEN_ERROR_MESSAGE)
                .body(ResponseBody.create(MediaType.parse(JSON_TYPE), JSON_ERROR))
                .build()
        }
        return chain.proceed(
            request.newBuilder()
                .header(KEY_USER_AGENT, UserPref.getUserAgent(context))
                .header(KEY_ACCEPT_LANGUAGE, VALUE_ACCEPT_LANGUAGE_BR)
                .header(KEY_AUTHORIZATION, UserPref.getAuthHeader(context))
                .build()
        )
    }
}
