/*
 * Holds the result of a server field check for the personal-info form, turning each validity check
 * into an error flag.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import android.content.res.Resources
import com.rendatix.driver.presignup.data.usecase.CheckFieldResponse

data class WrongState(private val fieldsResponse: CheckFieldResponse) : SendInfoState() {
    override val hasNameError: Boolean = !fieldsResponse.isNameValid()
    override val hasCPFError: Boolean = !fieldsResponse.isCPFValid()
    override val hasEmailError: Boolean = !fieldsResponse.isEmailValid()

    /**
     * Messages come from the check response as given; resources is not read here.
     */
    override fun createNameError(resources: Resources) = fieldsResponse.nameMessage
    override fun createCPFError(resources: Resources) = fieldsResponse.cpfMessage
    override fun createEmailError(resources: Resources) = fieldsResponse.emailMessage
}
