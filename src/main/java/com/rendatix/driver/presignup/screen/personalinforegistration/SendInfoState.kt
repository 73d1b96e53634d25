/*
 * Base form submit state: by default nothing is checking or in error and every message is null, so
 * subclasses override only what differs.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import android.content.res.Resources

abstract class SendInfoState {
    open val isChecking: Boolean = false
    open val hasNameError: Boolean = false
    open val hasCPFError: Boolean = false
    open val hasEmailError: Boolean = false

    open fun createNameError(resources: Resources): String? = null
    open fun createCPFError(resources: Resources): String? = null
    open fun createEmailError(resources: Resources): String? = null
}
