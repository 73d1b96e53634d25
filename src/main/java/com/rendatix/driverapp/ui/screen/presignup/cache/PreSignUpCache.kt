/*
 * Persists pre-sign-up details in the given SharedPreferences, each field under its own key from
 * PreSignUpCacheKt. Personal info is written as a group and read back only when all five of its
 * keys are present, so a partial set yields null instead of a half-filled object. The phone number
 * is stored and checked separately from the personal info.
 */
package com.rendatix.driverapp.ui.screen.presignup.cache

import android.content.SharedPreferences
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driverapp.ui.screen.presignup.personalinforegistration.PersonalInfo
import com.rendatix.driverapp.util.edit
import com.rendatix.driverapp.util.getLong
import com.rendatix.driverapp.util.getString

@DebugOpenClass
class PreSignUpCache(private val sharedPreferences: SharedPreferences) {

  fun savePersonalInfo(personalInfo: PersonalInfo) {
    sharedPreferences.edit {
      putString(PRE_SIGN_UP_CACHE_KEY_NAME, personalInfo.name)
      putString(PRE_SIGN_UP_CACHE_KEY_CITY_SLUG, personalInfo.citySlug)
      putString(PRE_SIGN_UP_CACHE_KEY_EMAIL, personalInfo.email)
      putString(PRE_SIGN_UP_CACHE_KEY_CPF, personalInfo.cpf)
      putLong(PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID, personalInfo.vehicleId)
    }
  }

  /**
   * The none-of-not-contains test is true only when every key is present, so one missing key makes
   * it false.
   */
  fun containsPersonalInfo(): Boolean = arrayOf(
      PRE_SIGN_UP_CACHE_KEY_NAME,
      PRE_SIGN_UP_CACHE_KEY_CITY_SLUG,
      PRE_SIGN_UP_CACHE_KEY_EMAIL,
      PRE_SIGN_UP_CACHE_KEY_CPF,
      PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID
  ).none { !sharedPreferences.contains(it) }

  /**
   * The non-null assertions rely on containsPersonalInfo having just confirmed that every key
   * exists.
   */
  fun retrievePersonalInfo(): PersonalInfo? = if (containsPersonalInfo()) PersonalInfo(
      name = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_NAME)!!,
      citySlug = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_CITY_SLUG)!!,
      email = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_EMAIL)!!,
      cpf = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_CPF)!!,
      vehicleId = sharedPreferences.getLong(PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID)!!
  ) else null

  fun savePhone(phoneNumber: String) = sharedPreferences.edit {
    putString(PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER, phoneNumber)
  }

  fun containsPhone(): Boolean =
      sharedPreferences.contains(PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER)

  fun retrievePhone(): String? =
      sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER)

  /**
   * Clears the whole preferences file through its editor, not only the keys used above.
   */
  fun clear() = sharedPreferences.edit { clear() }

}
