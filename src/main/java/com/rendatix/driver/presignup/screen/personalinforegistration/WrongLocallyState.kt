/*
 * Form state for fields rejected on the device: each flag marks a locally invalid field, while
 * every message getter returns its fixed string regardless of the flag.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import android.content.res.Resources

import com.rendatix.driver.presignup.R

data class WrongLocallyState(
    override val hasNameError: Boolean,
    override val hasCPFError: Boolean,
    override val hasEmailError: Boolean
) : SendInfoState() {

    init {
        // Throws IllegalStateException if no flag is set; checkFieldsLocally builds this only
        // after some validator failed.
        check(hasNameError || hasCPFError || hasEmailError)
    }

    override fun createNameError(resources: Resources): String {
        return resources.getString(R.string.preSignUp_nameNotValidError)
    }

    override fun createCPFError(resources: Resources): String {
        return resources.getString(R.string.preSignUp_cpfNotValidError)
    }

    override fun createEmailError(resources: Resources): String {
        return resources.getString(R.string.preSignUp_emailNotValidError)
    }
}
