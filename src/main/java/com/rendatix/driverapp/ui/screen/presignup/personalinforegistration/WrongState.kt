/*
 * Turns a server field-check response into the personal-info form state. A field is flagged when
 * the response marks it invalid, and its message is taken from the response rather than from
 * resources.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import android.content.res.Resources
import com.rendatix.driverapp.data.usecase.register.CheckFieldResponse

data class WrongState(private val fieldsResponse: CheckFieldResponse) : SendInfoState() {
    override val hasNameError = !fieldsResponse.isNameValid

    override val hasCPFError = !fieldsResponse.isCPFValid

    override val hasEmailError = !fieldsResponse.isEmailValid

    /**
     * Returns null when the response holds no name message, even if hasNameError is true.
     */
    override fun createNameError(resources: Resources): String? = fieldsResponse.nameMessage

    override fun createCPFError(resources: Resources): String? = fieldsResponse.cpfMessage

    override fun createEmailError(resources: Resources): String? = fieldsResponse.emailMessage
}
