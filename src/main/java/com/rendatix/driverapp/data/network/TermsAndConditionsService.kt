/*
 * Builds Apollo GraphQL operations for terms and conditions and hands them to the injected
 * ApolloWrapper. queryTerms fetches the content for a content type, and acceptTerms records
 * acceptance of a version. Both return the wrapper's nullable result unchanged and declare
 * GraphQLException.
 */
package com.rendatix.driverapp.data.network

import apollo.termsandconditions.TermsAndConditionsAcceptMutation
import apollo.termsandconditions.TermsAndConditionsQuery
import apollo.type.TermsAndConditionsContentsEnum

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException

import javax.inject.Inject

@DebugOpenClass
class TermsAndConditionsService @Inject constructor(private val apolloWrapper: ApolloWrapper) {

    @Throws(GraphQLException::class)
    suspend fun queryTerms(contentType: TermsAndConditionsContentsEnum?):
        TermsAndConditionsQuery.Data? {
        val query = TermsAndConditionsQuery.builder()
            .content(contentType)
            .build()
        return apolloWrapper.query(query)
    }

    @Throws(GraphQLException::class)
    suspend fun acceptTerms(version: String?):
        TermsAndConditionsAcceptMutation.Data? {
        // Nothing here checks the version. A null is forwarded to the builder unchanged.
        val mutation = TermsAndConditionsAcceptMutation.builder()
            .version(version)
            .build()
        return apolloWrapper.mutation(mutation)
    }
}
