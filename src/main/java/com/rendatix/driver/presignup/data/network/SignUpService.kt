/*
 * Wraps the signup GraphQL operations behind suspend functions. Each builds an Apollo query or
 * mutation from its arguments and hands it to the shared ApolloWrapper, returning the generated
 * Data type as is. The operations are: requesting a phone verification code, validating signup
 * fields, listing transport types and operating cities, and creating the driver. None of them
 * catches GraphQLException, so error handling is left to callers.
 */
package com.rendatix.driver.presignup.data.network

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery
import apollo.CreateDriverMutation
import apollo.RequestPhoneVerificationMutation
import apollo.ValidateSignupFieldsQuery

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.presignup.data.model.CreateDriver

import javax.inject.Inject

@DebugOpenClass
class SignUpService @Inject constructor(
        private val apolloWrapper: ApolloWrapper
) {

    /**
     * The phone number is sent as given; no formatting or validation happens here.
     */
    @Throws(GraphQLException::class)
    suspend fun sendCode(phoneNumber: String): RequestPhoneVerificationMutation.Data {
        val mutation = RequestPhoneVerificationMutation.builder().mobileNumber(phoneNumber).build()
        return apolloWrapper.mutation(mutation)
    }

    /**
     * Any field not passed is sent as an empty string rather than left out. For example,
     * checkFields(email = x) sends name, cpf and mobileNumber as empty strings.
     */
    @Throws(GraphQLException::class)
    suspend fun checkFields(
            name: String = "",
            cpf: String = "",
            email: String = "",
            mobileNumber: String = ""
    ): ValidateSignupFieldsQuery.Data {
        val query = ValidateSignupFieldsQuery.builder()
                .name(name)
                .cpf(cpf)
                .email(email)
                .mobileNumber(mobileNumber)
                .build()
        return apolloWrapper.query(query)
    }

    /**
     * Takes no arguments because the query needs no variables.
     */
    @Throws(GraphQLException::class)
    suspend fun requestAvailableTransportType(): AvailableTransportTypesQuery.Data {
        val query = AvailableTransportTypesQuery.builder().build()
        return apolloWrapper.query(query)
    }

    @Throws(GraphQLException::class)
    suspend fun requestAllOperatingCities(): AllOperatingCitiesQuery.Data {
        val query = AllOperatingCitiesQuery.builder().build()
        return apolloWrapper.query(query)
    }

    /**
     * Copies all eight CreateDriver fields into the mutation one to one; transportType stays the
     * Int held in the model.
     */
    @Throws(GraphQLException::class)
    suspend fun createDriver(driver: CreateDriver): CreateDriverMutation.Data {
        val mutation = CreateDriverMutation.builder()
                .name(driver.name)
                .email(driver.email)
                .cpf(driver.cpf)
                .citySlug(driver.citySlug)
                .transportType(driver.transportType)
                .mobileNumber(driver.mobileNumber)
                .token(driver.token)
                .gcmId(driver.gcmId)
                .build()
        return apolloWrapper.mutation(mutation)
    }

}
