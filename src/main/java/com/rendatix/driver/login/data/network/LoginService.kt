/*
 * Runs the driver login exchanges: one REST call asks for a verification code for a phone number,
 * another checks that code together with a push token, and a GraphQL query fetches the driver's
 * node data. The REST methods hand back Retrofit responses wrapped in Deferred for the caller to
 * await.
 */
package com.rendatix.driver.login.data.network

import apollo.DriverNodeQuery
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.data.network.rest.login.LoginRestService
import com.rendatix.driver.base.data.network.rest.login.model.LoginCheckCodeBody
import com.rendatix.driver.base.data.network.rest.login.model.LoginCheckCodeResponse
import com.rendatix.driver.base.data.network.rest.login.model.LoginRequestCodeBody
import com.rendatix.driver.base.data.network.rest.login.model.LoginRequestCodeResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.experimental.Deferred
import retrofit2.HttpException
import retrofit2.Response

@DebugOpenClass
class LoginService @Inject constructor(
        private val restClient: LoginRestService,
        private val apolloWrapper: ApolloWrapper
) {

    @Throws(HttpException::class, IOException::class)
    suspend fun sendCode(phoneNumber: String): Deferred<Response<LoginRequestCodeResponse>> {
        // The Deferred is returned without awaiting, so the caller decides when the request result
        // is read.
        return restClient.requestVerificationCode(LoginRequestCodeBody(phoneNumber))
    }

    @Throws(HttpException::class, IOException::class)
    suspend fun validateCode(phoneNumber: String, code: String, pushToken: String): Deferred<Response<LoginCheckCodeResponse>> {
        return restClient.checkCode(LoginCheckCodeBody(phoneNumber, code, pushToken))
    }

    @Throws(GraphQLException::class)
    suspend fun requestUserData(): DriverNodeQuery.Data {
        // Built with no variables set.
        val query = DriverNodeQuery.builder().build()
        // A null result from the wrapper ends in a NullPointerException here, not a
        // GraphQLException.
        return apolloWrapper.query(query)!!
    }

}
