/*
 * Event carrying a phone number read back from the login cache.
 */
package com.rendatix.driver.login.screen.loginphone.arch.action

data class RestoreFromCache(val phoneNumber: String) : LoginPhoneEvents()
