/*
 * Phone registration state for a number the server check rejected, with submission blocked and the
 * error text taken from that response.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration

import android.content.res.Resources
import com.rendatix.driverapp.data.usecase.register.CheckFieldResponse

data class InvalidPhoneState(private val checkFields: CheckFieldResponse) : RegisterPhoneState() {
    override val canSubmitPhone = false
    override val hasError = true

    /**
     * Throws NullPointerException when mobilePhoneMessage is null, so build this state only from a
     * response that carries one.
     */
    override fun createErrorMessage(resources: Resources): String = checkFields.mobilePhoneMessage!!
}
