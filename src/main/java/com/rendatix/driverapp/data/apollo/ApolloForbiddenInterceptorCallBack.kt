/*
 * Sits between the next interceptor and the original callback, turning authorization failures into
 * a logout through ErrorNavigator and forwarding everything else untouched.
 */
package com.rendatix.driverapp.data.apollo

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.interceptor.ApolloInterceptor

class ApolloForbiddenInterceptorCallBack(
    private val callBack: ApolloInterceptor.CallBack,
    private val navigator: ErrorNavigator
) :
    ApolloInterceptor.CallBack {
    override fun onFailure(e: ApolloException) {
        // An HTTP 401 triggers logout and is swallowed, so the caller's onFailure is never called
        // for it; other failures pass through.
        if ((e as? ApolloHttpException)?.code() == 401) {
            navigator.logout()
        } else {
            callBack.onFailure(e)
        }
    }

    override fun onResponse(response: ApolloInterceptor.InterceptorResponse) {
        // A response whose errors include the forbidden message triggers logout and is not
        // forwarded, so the caller gets no onResponse for it.
        if (response.parsedResponse.get().isForbidden()) {
            navigator.logout(userForbidden = true)
        } else {
            callBack.onResponse(response)
        }
    }

    override fun onCompleted() {
        callBack.onCompleted()
    }

    override fun onFetch(sourceType: ApolloInterceptor.FetchSourceType) {
        callBack.onFetch(sourceType)
    }

    /**
     * Matches by exact message equality, so different wording or extra text is not treated as
     * forbidden.
     */
    private fun <T> Response<T>.isForbidden() = errors().asSequence()
        .map { it.message() }
        .contains("Forbidden. User without access")
}
