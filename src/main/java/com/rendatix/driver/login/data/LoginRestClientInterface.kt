/*
 * Declares the Retrofit endpoints for login. Each one posts a JSON body and returns a Deferred
 * Response, so callers must check the status code themselves instead of relying on exceptions for
 * non-2xx replies.
 */
package com.rendatix.driver.login.data

import com.rendatix.driver.login.data.model.LoginCheckCodeBody
import com.rendatix.driver.login.data.model.LoginCheckCodeResponse
import com.rendatix.driver.login.data.model.LoginCheckCodeWithCognitoAssociationBody
import com.rendatix.driver.login.data.model.LoginRequestCodeBody
import com.rendatix.driver.login.data.model.LoginRequestCodeResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginRestClientInterface {

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's own path.
     */
    @Headers("Content-Type: application/json")
    @POST("usuarios/checa-verificacao-celular/")
    fun checkCode(@Body data: LoginCheckCodeBody): Deferred<Response<LoginCheckCodeResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. {phone_number} is replaced by the phoneNumber argument. Response<Void> reads
     * only the status, not a body.
     */
    @Headers("Content-Type: application/json")
    @POST("/last-mile/v1/driver/verify-phone-number/{phone_number}")
    fun checkCodeWithCognitoAssociation(@Path("phone_number") phoneNumber: String, @Body data: LoginCheckCodeWithCognitoAssociationBody): Deferred<Response<Void>>

    /**
     * Asks the server to generate and send a verification code for the phone.
     */
    @Headers("Content-Type: application/json")
    @POST("usuarios/gera-verificacao-celular/")
    fun requestVerificationCode(@Body data: LoginRequestCodeBody): Deferred<Response<LoginRequestCodeResponse>>
}
