/*
 * Every URL is a fixed path appended to getBaseUrl, which reads BuildPref afresh on each call, so
 * changing the saved base changes all of them at once. The build checks only read BuildConfig.
 */
package com.rendatix.driverapp.legacy.util

import android.content.Context
import com.rendatix.driverapp.BuildConfig
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.pref.BuildPref
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Where the app's servers are and what kind of build this is. The base URL is the setting in
 * BuildPref; until something sets it, the default in the resources is used. GraphQL, REST and the
 * web views (deliveries, Flecha) all hang from that base.
 */
object BuildUtil {

    private const val GRAPHQL_PATH = "/graphql"
    private const val REST_PATH = "/api/v1/"
    private const val DELIVERIES_PATH = "/entregas"
    private const val FLECHA_PATH = "/flecha"
    private const val GCM_SENDER_ID = "0"

    /**
     * The server's base, without a trailing slash.
     */
    @JvmStatic
    fun getBaseUrl(context: Context): String {
        val url = BuildPref.getBaseUrl(context)
        // A saved value that is null, empty or only blanks falls back to the resource default.
        val base = if (url.isNullOrBlank()) context.getString(R.string.legacy_base_url_default) else url
        // trimEnd removes every trailing slash, e.g. "base//" becomes "base", so appending
        // "/graphql" or "/api/v1/" never doubles a slash.
        return base.trimEnd('/')
    }

    /**
     * The base of the REST paths (R.string.url_*), ending in a slash.
     */
    @JvmStatic
    fun getUrl(context: Context): String = getBaseUrl(context) + REST_PATH

    @JvmStatic
    fun getGraphQLUrl(context: Context): String = getBaseUrl(context) + GRAPHQL_PATH

    @JvmStatic
    fun getBaseDeliveriesUrl(context: Context): String = getBaseUrl(context) + DELIVERIES_PATH

    @JvmStatic
    fun getBaseFlechaUrl(context: Context): String = getBaseUrl(context) + FLECHA_PATH

    @JvmStatic
    fun getGcmSenderId(): String = GCM_SENDER_ID

    /**
     * Logs each request and answer with its body on debug builds, nothing on the others.
     */
    @JvmStatic
    fun getLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Timber.tag("OkHttp").d(it) }).apply {
            // BODY logs headers and bodies; NONE makes the interceptor pass everything through
            // without logging.
            level = if (isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }

    @JvmStatic
    fun isDebug(): Boolean = BuildConfig.DEBUG

    /**
     * Both checks compare the build type name, so a build type other than release and debug is
     * neither production nor dev.
     */
    @JvmStatic
    fun isProduction(): Boolean = BuildConfig.BUILD_TYPE == "release"

    @JvmStatic
    fun isDevBuild(): Boolean = BuildConfig.BUILD_TYPE == "debug"
}
