/*
 * Sealed base for the phone-login events, so a when over them can be exhaustive.
 */
package com.rendatix.driver.login.ui.loginphone

sealed class LoginPhoneEvents
