/*
 * Wraps the driver sign-up GraphQL operations. Each suspend method builds one Apollo query or
 * mutation from its arguments and passes it to the injected ApolloWrapper. It returns whatever the
 * wrapper's query or mutation call yields. The methods keep no shared state beyond that wrapper,
 * so this class imposes no call order. Each method declares GraphQLException for callers.
 */
package com.rendatix.driverapp.data.network

import apollo.AllOperatingCitiesQuery
import apollo.AvailableTransportTypesQuery
import apollo.CreateDriverMutation
import apollo.RequestPhoneVerificationMutation
import apollo.ValidateSignupFieldsQuery

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driverapp.data.apollo.ApolloWrapper
import com.rendatix.driverapp.data.apollo.exception.GraphQLException
import com.rendatix.driverapp.data.model.CreateDriver

import javax.inject.Inject

@DebugOpenClass
class SignUpService @Inject constructor(private val apolloWrapper: ApolloWrapper) {

    /**
     * The phone number goes into the mutation unchanged, so callers must already have it in the
     * format the server expects.
     */
    @Throws(GraphQLException::class)
    suspend fun sendCode(phoneNumber: String) = apolloWrapper.mutation(
            RequestPhoneVerificationMutation.builder().mobileNumber(phoneNumber).build())

    /**
     * Every argument defaults to an empty string, so a caller can pass only the fields it wants
     * validated.
     */
    @Throws(GraphQLException::class)
    suspend fun checkFields(
            name: String = "",
            cpf: String = "",
            email: String = "",
            mobileNumber: String = ""
    ) = apolloWrapper.query(
            ValidateSignupFieldsQuery.builder()
                    .name(name)
                    .cpf(cpf)
                    .email(email)
                    .mobileNumber(mobileNumber)
                    .build()
    )

    /**
     * No arguments; the builder is built empty.
     */
    @Throws(GraphQLException::class)
    suspend fun requestAvailableTransportType() = apolloWrapper.query(
            AvailableTransportTypesQuery.builder().build()
    )

    @Throws(GraphQLException::class)
    suspend fun requestAllOperatingCities() = apolloWrapper.query(
            AllOperatingCitiesQuery.builder().build()
    )

    /**
     * Copies eight CreateDriver properties one-to-one into the mutation, including the token and
     * gcmId, without checking or transforming any of them.
     */
    @Throws(GraphQLException::class)
    suspend fun createDriver(driver: CreateDriver) = apolloWrapper.mutation(
            CreateDriverMutation.builder()
                    .name(driver.name)
                    .email(driver.email)
                    .cpf(driver.cpf)
                    .citySlug(driver.citySlug)
                    .transportType(driver.transportType)
                    .mobileNumber(driver.mobileNumber)
                    .token(driver.token)
                    .gcmId(driver.gcmId)
                    .build()
    )

}
