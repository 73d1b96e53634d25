package com.rendatix.driverapp.data.apollo

import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import java.util.concurrent.Executor

/**
 * Wraps each call's callback so that auth failures trigger a logout instead of reaching the
 * caller.
 */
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
     * Holds no state of its own, so there is nothing to release.
     */
    override fun dispose() {
    }
}
