/*
 * Fetches terms and conditions for a content type and records the user's acceptance of a terms
 * version, both through the injected service; each call runs in async and returns a Deferred for
 * the caller to await.
 */
package com.rendatix.driverapp.data.usecase.termsandconditions

import apollo.termsandconditions.TermsAndConditionsAcceptMutation
import apollo.termsandconditions.TermsAndConditionsQuery
import apollo.type.TermsAndConditionsContentsEnum

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driverapp.data.network.TermsAndConditionsService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class TermsAndConditionsUseCase @Inject constructor(
    private val termsOfUseService: TermsAndConditionsService
) : BaseUseCase() {

    @Throws(GraphQLException::class)
    fun queryTerms(contentType: TermsAndConditionsContentsEnum): Deferred<TermsAndConditionsQuery.TermsAndConditions> = async {
        // A null response or a null termsAndConditions field fails with NullPointerException,
        // which surfaces when the Deferred is awaited.
        termsOfUseService.queryTerms(contentType)!!.termsAndConditions()!!
    }

    @Throws(GraphQLException::class)
    fun acceptTerms(version: String): Deferred<TermsAndConditionsAcceptMutation.UserAcceptTermsAndConditions> = async {
        // The same non-null forcing applies to the acceptance result.
        termsOfUseService.acceptTerms(version)!!.userAcceptTermsAndConditions()!!
    }
}
