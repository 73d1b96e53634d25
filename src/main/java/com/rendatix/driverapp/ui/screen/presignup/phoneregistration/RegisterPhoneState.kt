package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

import android.content.res.Resources

/**
 * Defines the different data points that represent the current phone
 * registration screen.
 *
 * Two states are [equals] when all of their properties are equal.
 */
sealed class RegisterPhoneState {
    /**
     * Determines if the [RegisterPhoneViewModel] is waiting for a request
     * response
     */
    open val isLoading = false

    /**
     * Determines if the screen should allow the user to move
     * to the next pre-signUp screen
     */
    open val canSubmitPhone = false

    /**
     * Shows if there was an error and it should be presented in the UI
     */
    open val hasError = false
    /**
     * Subclasses that set hasError must return a non-null message here. The fragment dereferences
     * it with !!.
     */
    open fun createErrorMessage(resources: Resources) : String? {
        return null
    }

    override fun equals(other : Any?) : Boolean {
        return when {
            this === other -> true
            // Different subclasses are never equal, even when all three flags match.
            javaClass != other?.javaClass -> false
            else -> {
                // The error message is not compared, so two error states of the same subclass with
                // equal flags are treated as equal.
                other as RegisterPhoneState
                (isLoading == other.isLoading)
                        && (canSubmitPhone == other.canSubmitPhone)
                        && (hasError == other.hasError)
            }
        }
    }

    override fun hashCode() : Int {
        // Combines the same three flags that equals compares, so equal states have equal hash
        // codes.
        var result = isLoading.hashCode()
        result = 31 * result + canSubmitPhone.hashCode()
        result = 31 * result + hasError.hashCode()
        return result
    }
}
