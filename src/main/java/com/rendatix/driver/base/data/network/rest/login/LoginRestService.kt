/*
 * Retrofit calls for logging in by phone: requestVerificationCode asks the server to generate a
 * code, then checkCode sends that code back with the phone number and a uuid.
 */
package com.rendatix.driver.base.data.network.rest.login

import com.rendatix.driver.base.data.network.rest.login.model.LoginCheckCodeBody
import com.rendatix.driver.base.data.network.rest.login.model.LoginCheckCodeResponse
import com.rendatix.driver.base.data.network.rest.login.model.LoginRequestCodeBody
import com.rendatix.driver.base.data.network.rest.login.model.LoginRequestCodeResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginRestService {
    /**
     * The Response wrapper means a non-2xx reply still completes normally, so check it before
     * reading the body.
     */
    @POST("usuarios/checa-verificacao-celular/")
    @Headers("Content-Type: application/json")
    fun checkCode(@Body data: LoginCheckCodeBody): Deferred<Response<LoginCheckCodeResponse>>

    @POST("usuarios/gera-verificacao-celular/")
    @Headers("Content-Type: application/json")
    fun requestVerificationCode(@Body data: LoginRequestCodeBody): Deferred<Response<LoginRequestCodeResponse>>
}
