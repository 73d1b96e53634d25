/*
 * Sealed root of the screen's events, so a when over them can be exhaustive.
 */
package com.rendatix.driver.login.screen.verifyphone.arch.action

internal sealed class VerifyPhoneEvents
