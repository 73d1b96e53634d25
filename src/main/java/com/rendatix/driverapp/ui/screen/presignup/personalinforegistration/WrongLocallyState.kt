/*
 * Holds the personal-info form state for fields that failed validation on the device. Each flagged
 * field gets a fixed localized message from string resources.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import android.content.res.Resources
import com.rendatix.driverapp.R

data class WrongLocallyState(
    override val hasNameError: Boolean,
    override val hasCPFError: Boolean,
    override val hasEmailError: Boolean
) : SendInfoState() {
    init {
        // Building this state with no flagged field throws IllegalStateException, so create it
        // only after at least one local check fails.
        check(hasNameError || hasCPFError || hasEmailError)
    }

    override fun createNameError(resources: Resources): String = resources.getString(R.string.preSignUp_nameNotValidError)

    override fun createCPFError(resources: Resources): String = resources.getString(R.string.preSignUp_cpfNotValidError)

    override fun createEmailError(resources: Resources): String = resources.getString(R.string.preSignUp_emailNotValidError)
}
