/*
 * Base type for the registration screen's states: subclasses override the three flags and the
 * error message. Equality looks only at the runtime class and the flags.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

import android.content.res.Resources

/**
 * The internal constructor limits subclasses to this module.
 */
abstract class RegisterPhoneState internal constructor() {

    open val isLoading: Boolean = false

    open val canSubmitPhone: Boolean = false

    open val hasError: Boolean = false

    open fun createErrorMessage(resources: Resources): String? {
        return null
    }

    /**
     * Two states of the same class with equal flags count as equal, even if they would return
     * different error messages.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RegisterPhoneState

        if (isLoading != other.isLoading) return false
        if (canSubmitPhone != other.canSubmitPhone) return false
        if (hasError != other.hasError) return false

        return true
    }

    /**
     * Uses the same three flags as equals, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + canSubmitPhone.hashCode()
        result = 31 * result + hasError.hashCode()
        return result
    }
}
