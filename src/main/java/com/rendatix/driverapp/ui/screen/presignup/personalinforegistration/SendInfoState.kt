/*
 * Base for form-submission states. By default nothing is being checked, there are no errors, and
 * each create*Error method returns null, so callers should read the matching flag first.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import android.content.res.Resources

abstract class SendInfoState {

    open val isChecking: Boolean = false

    open val hasNameError: Boolean = false

    open fun createNameError(resources: Resources): String? { return null }

    open val hasCPFError: Boolean = false

    open fun createCPFError(resources: Resources): String? { return null }

    open val hasEmailError: Boolean = false

    open fun createEmailError(resources: Resources): String? { return null }
}
