/*
 * Sealed base type for the verify-phone screen's events, so a when over its subclasses can be
 * exhaustive.
 */
package com.rendatix.driver.login.ui.verifyphone

sealed class VerifyPhoneEvents
