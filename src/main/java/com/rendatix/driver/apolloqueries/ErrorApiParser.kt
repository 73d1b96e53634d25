/*
 * Turns a possibly null list of API errors into one text, computed once in the constructor:
 * getMessage matches each error by its type and reads its message, and several messages are joined
 * with newlines.
 */
package com.rendatix.driver.apolloqueries

import apollo.AcceptOfferMutation
import apollo.CreateDriverMutation
import apollo.RequestPhoneVerificationMutation
import apollo.UpdateDriverTransferMethodMutation
import apollo.dgd.DriverAvailableForReferralQuery
import apollo.dgd.DriverReferralMutation
import apollo.termsandconditions.TermsAndConditionsAcceptMutation

class ErrorApiParser<T>(errors: List<T>?) {

    /**
     * JvmName renames the getter so it does not clash with the explicit getErrors below.
     */
    @get:JvmName("errorsText")
    var errors: String

    init {
        this.errors = when {
            // Null and empty lists both give an empty string, and a single error gives its message
            // with no separator.
            errors == null || errors.isEmpty() -> ""
            errors.size == 1 -> getMessage(errors[0])
            else -> errors.joinToString(separator = "\n") { getMessage(it) }
        }
    }

    fun getErrors() = errors

    /**
     * Only the listed error types are supported; any other type throws an Error
     * instead of returning text.
     */
    fun getMessage(error: T): String {
        // A supported error whose message is null makes !! throw NullPointerException.
        return when (error) {
            is UpdateDriverTransferMethodMutation.Error -> getMessageText(error)
            is RequestPhoneVerificationMutation.Error -> getMessageText(error)
            is CreateDriverMutation.Error -> getMessageText(error)
            is TermsAndConditionsAcceptMutation.Error -> getMessageText(error)
            is AcceptOfferMutation.Error -> error.message()!!
            is DriverReferralMutation.Error -> error.message()!!
            is DriverAvailableForReferralQuery.Error -> error.message()!!
            else -> throw Error("Unknown error parser $error")
        }
    }

    private fun getMessageText(error: UpdateDriverTransferMethodMutation.Error) = error.message()!!
    private fun getMessageText(error: RequestPhoneVerificationMutation.Error) = error.message()!!
    private fun getMessageText(error: CreateDriverMutation.Error) = error.message()!!
    private fun getMessageText(error: TermsAndConditionsAcceptMutation.Error) = error.message()!!
}
