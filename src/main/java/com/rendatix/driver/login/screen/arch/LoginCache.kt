/*
 * Stores the login phone number and code as strings in the given SharedPreferences, under the keys
 * defined in LoginCacheKt. clear wipes every entry in that SharedPreferences instance, not just
 * these two keys.
 */
package com.rendatix.driver.login.screen.arch

import android.content.SharedPreferences

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.os.edit
import com.rendatix.driver.base.os.getString

@DebugOpenClass
class LoginCache(private val sharedPreferences: SharedPreferences) {

  fun savePhone(phoneNumber: String) =
      sharedPreferences.edit {
        putString(LOGIN_CACHE_KEY_PHONE_NUMBER, phoneNumber)
      }

  /**
   * Checks only that the key is present, so any saved value, even an empty string, counts.
   */
  fun containsPhone() = sharedPreferences.contains(LOGIN_CACHE_KEY_PHONE_NUMBER)

  fun retrievePhone() = sharedPreferences.getString(LOGIN_CACHE_KEY_PHONE_NUMBER)

  fun saveCode(code: String) =
      sharedPreferences.edit {
        putString(LOGIN_CACHE_KEY_CODE_NUMBER, code)
      }

  fun containsCode() = sharedPreferences.contains(LOGIN_CACHE_KEY_CODE_NUMBER)

  fun retrieveCode() = sharedPreferences.getString(LOGIN_CACHE_KEY_CODE_NUMBER)

  fun clear() = sharedPreferences.edit {
    clear()
  }
}
