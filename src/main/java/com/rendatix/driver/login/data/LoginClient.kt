/*
 * Builds the request bodies for the login REST endpoints and adds SystemData's device unique id to
 * each one. It also runs the GraphQL query for driver data. The REST methods hand back Retrofit's
 * Deferred without awaiting it, so HTTP and IO failures show up when the caller awaits. The
 * GraphQL method starts its own coroutine in GlobalScope.
 */
package com.rendatix.driver.login.data

import apollo.DriverNodeQuery

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.util.SystemData
import com.rendatix.driver.login.data.model.LoginCheckCodeBody
import com.rendatix.driver.login.data.model.LoginCheckCodeResponse
import com.rendatix.driver.login.data.model.LoginCheckCodeWithCognitoAssociationBody
import com.rendatix.driver.login.data.model.LoginRequestCodeBody
import com.rendatix.driver.login.data.model.LoginRequestCodeResponse

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import retrofit2.HttpException
import retrofit2.Response

@DebugOpenClass
class LoginClient @Inject constructor(private val restClient: LoginRestClientInterface,
                                           private val apolloWrapper: ApolloWrapper,
                                           private val systemData: SystemData) {

    // region Rest api calls

    @Throws(HttpException::class, IOException::class)
    fun sendCode(phoneNumber: String): Deferred<Response<LoginRequestCodeResponse>> {
        // The body pairs the raw phone number with the device id; no formatting or checking
        // happens here.
        val data = LoginRequestCodeBody(phoneNumber, systemData.deviceUniqueId())
        return restClient.requestVerificationCode(data)
    }

    @Throws(HttpException::class, IOException::class)
    fun validateCode(phoneNumber: String, code: String, pushToken: String): Deferred<Response<LoginCheckCodeResponse>> {
        val data = LoginCheckCodeBody(phoneNumber, code, pushToken, systemData.deviceUniqueId())
        return restClient.checkCode(data)
    }

    @Throws(HttpException::class, IOException::class)
    fun validateCodeWithCognitoAssociation(phoneNumber: String, code: String, pushToken: String): Deferred<Response<Void>> {
        // phoneNumber is not put in this body; it goes into the URL path instead.
        val data = LoginCheckCodeWithCognitoAssociationBody(code,  pushToken, systemData.deviceUniqueId())
        return restClient.checkCodeWithCognitoAssociation(phoneNumber, data)
    }

    // endregion

    // region Graphql api calls

    @Throws(GraphQLException::class)
    fun requestUserData(): Deferred<DriverNodeQuery.Data> {
        // GlobalScope gives this coroutine no parent, so cancelling the caller does not stop the
        // query. Because async captures exceptions, a GraphQLException thrown by the query is
        // rethrown at await, not when this method is called.
        return GlobalScope.async {
            val query = DriverNodeQuery.builder().build()
            // If the wrapper returns null, the !! throws NullPointerException, and the Deferred
            // completes exceptionally with it.
            apolloWrapper.query(query)!!
        }
    }

    // endregion
}
