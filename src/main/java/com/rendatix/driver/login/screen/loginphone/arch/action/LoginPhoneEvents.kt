/*
 * Sealed root of the one-shot events sent to the phone login screen.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

sealed class LoginPhoneEvents
