/*
 * Asks the backend, through ValidationService, to send a verification for the given email and
 * returns the mutation's payload as a Deferred. If the response lacks that payload, the !! fails
 * the Deferred with NullPointerException.
 */
package com.rendatix.driverapp.data.usecase.emailvalidation

import apollo.RequestEmailVerificationMutation

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.BaseUseCase
import com.rendatix.driverapp.data.network.ValidationService

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@DebugOpenClass
@Singleton
class ValidationUseCase @Inject constructor(private val validationService: ValidationService) :
    BaseUseCase() {

    fun requestEmailValidation(email: String): Deferred<RequestEmailVerificationMutation.RequestEmailVerification> = async {
        validationService.requestEmailValidation(email).requestEmailVerification()!!
    }
}
