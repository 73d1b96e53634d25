/*
 * Adds a response check to every Apollo call by wrapping the caller's callback in
 * ApolloForbiddenInterceptorCallBack, then passes the request down the chain unchanged.
 */
package com.rendatix.driverapp.data.apollo

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import java.util.concurrent.Executor

private const val FORBIDDEN_ERROR_MESSAGE = "Forbidden. User without access"

class ApolloForbiddenInterceptor(private val navigator: ErrorNavigator) : ApolloInterceptor {

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        chain.proceedAsync(request, dispatcher, ApolloForbiddenInterceptorCallBack(callBack, navigator))
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    override fun dispose() {
    }
}
