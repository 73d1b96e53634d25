/*
 * Stores one phone number and one verification code in the injected SharedPreferences, under the
 * keys from LoginCacheKt. Each save overwrites the previous value. The contains methods only check
 * that a key is present, and the retrieve methods return nullable strings.
 */
package com.rendatix.driver.login.data

import android.content.SharedPreferences

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.os.edit
import com.rendatix.driver.base.os.getString

@DebugOpenClass
class LoginCache(private val sharedPreferences: SharedPreferences) {

    fun savePhone(phoneNumber: String) {
        sharedPreferences.edit { putString(LOGIN_CACHE_KEY_PHONE_NUMBER, phoneNumber) }
    }

    fun containsPhone(): Boolean {
        return sharedPreferences.contains(LOGIN_CACHE_KEY_PHONE_NUMBER)
    }

    fun retrievePhone(): String? {
        return sharedPreferences.getString(LOGIN_CACHE_KEY_PHONE_NUMBER)
    }

    fun saveCode(code: String) {
        sharedPreferences.edit { putString(LOGIN_CACHE_KEY_CODE_NUMBER, code) }
    }

    fun containsCode(): Boolean {
        return sharedPreferences.contains(LOGIN_CACHE_KEY_CODE_NUMBER)
    }

    fun retrieveCode(): String? {
        return sharedPreferences.getString(LOGIN_CACHE_KEY_CODE_NUMBER)
    }

    /**
     * This wipes every entry in the given SharedPreferences, not just the two login keys, so
     * anything else stored in the same file is lost too.
     */
    fun clear() {
        sharedPreferences.edit { clear() }
    }
}
