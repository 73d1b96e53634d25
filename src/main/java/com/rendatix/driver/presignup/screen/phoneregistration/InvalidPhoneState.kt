/*
 * Marks the phone form as failed with submit blocked, showing the field check's phone message.
 */
package com.rendatix.driver.presignup.screen.phoneregistration

import android.content.res.Resources
import com.rendatix.driver.presignup.data.usecase.CheckFieldResponse

data class InvalidPhoneState(private val checkFields: CheckFieldResponse) : RegisterPhoneState() {
    override val canSubmitPhone: Boolean = false
    override val hasError: Boolean = true
    /**
     * Throws if the response has no mobile-phone message.
     */
    override fun createErrorMessage(resources: Resources): String = checkFields.mobilePhoneMessage!!
}
