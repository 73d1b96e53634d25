/*
 * Retrofit endpoints for integrity data. Both are scoped to a session by the same four headers:
 * authorisation, session id, timestamp and package name.
 */
package co.galtalor.sdk.data.api

import co.galtalor.sdk.data.datasources.local.Challenge
import co.galtalor.sdk.data.datasources.remote.models.NonceResponse
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The Play Integrity nonce and the image-integrity challenge of a session.
 */
interface IntegrityEndpoints {
    @GET("integrity/nonce")
    suspend fun getNonce(
        @Header("Authorization") authorization: String,
        @Header("x-session-id") sessionId: String,
        @Header("x-timestamp") timestamp: String,
        @Header("x-package-name") packageName: String
    ): NonceResponse

    /**
     * Gson fills Challenge directly from the answer; base and code stay null when the answer
     * leaves them out.
     */
    @GET("integrity/challenge")
    suspend fun getChallenge(
        @Header("Authorization") authorization: String,
        @Header("x-session-id") sessionId: String,
        @Header("x-timestamp") timestamp: String,
        @Header("x-package-name") packageName: String
    ): Challenge
}
