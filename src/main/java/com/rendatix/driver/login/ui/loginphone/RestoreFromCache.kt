/*
 * Event that carries a cached phone number, posted by checkPhoneFromCache so the screen can
 * prefill it.
 */
package com.rendatix.driver.login.ui.loginphone

data class RestoreFromCache(val phoneNumber: String) : LoginPhoneEvents()
