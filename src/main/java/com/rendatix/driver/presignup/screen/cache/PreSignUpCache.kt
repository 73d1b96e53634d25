/*
 * Stores pre-signup progress in one SharedPreferences file. Personal info is written as five keys
 * and read back only when all five are present. The phone number and the driver-available flag are
 * kept separately, and clear() wipes everything in the file.
 */
package com.rendatix.driver.presignup.screen.cache

import android.content.SharedPreferences
import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.os.edit
import com.rendatix.driver.base.os.getInt
import com.rendatix.driver.base.os.getString
import com.rendatix.driver.presignup.screen.personalinforegistration.PersonalInfo

@DebugOpenClass
class PreSignUpCache(private val sharedPreferences: SharedPreferences) {

    fun savePersonalInfo(personalInfo: PersonalInfo) = sharedPreferences.edit {
        putString(PRE_SIGN_UP_CACHE_KEY_NAME, personalInfo.name)
        putString(PRE_SIGN_UP_CACHE_KEY_CITY_SLUG, personalInfo.citySlug)
        putString(PRE_SIGN_UP_CACHE_KEY_EMAIL, personalInfo.email)
        putString(PRE_SIGN_UP_CACHE_KEY_CPF, personalInfo.cpf)
        putInt(PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID, personalInfo.vehicleId)
    }

    /**
     * Returns true only if every one of the five personal-info keys exists. A partly written
     * record counts as absent.
     */
    fun containsPersonalInfo() = listOf(
        PRE_SIGN_UP_CACHE_KEY_NAME,
        PRE_SIGN_UP_CACHE_KEY_CITY_SLUG,
        PRE_SIGN_UP_CACHE_KEY_EMAIL,
        PRE_SIGN_UP_CACHE_KEY_CPF,
        PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID
    ).all(sharedPreferences::contains)

    /**
     * Returns null unless all fields exist. The !! assumes that a stored string key never holds
     * null.
     */
    fun retrievePersonalInfo() = if (containsPersonalInfo()) PersonalInfo(
        name = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_NAME)!!,
        citySlug = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_CITY_SLUG)!!,
        email = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_EMAIL)!!,
        cpf = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_CPF)!!,
        vehicleId = sharedPreferences.getInt(PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID)
    ) else null

    fun savePhone(phoneNumber: String) = sharedPreferences.edit {
        putString(PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER, phoneNumber)
    }

    /**
     * Only ever writes true; nothing in this class reads the flag back.
     */
    fun saveDriverAvailable() = sharedPreferences.edit {
        putBoolean(DRIVER_AVAILABLE, true)
    }

    fun containsPhone() = sharedPreferences.contains(PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER)

    fun retrievePhone(): String? = sharedPreferences.getString(PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER)

    /**
     * Removes every key in this preferences file, including the phone number and the
     * driver-available flag.
     */
    fun clear() = sharedPreferences.edit { clear() }
}

/**
 * These key strings are part of what is already stored on disk. Renaming one makes earlier values
 * unreadable.
 */
const val PRE_SIGN_UP_CACHE_KEY_NAME = "name"
const val PRE_SIGN_UP_CACHE_KEY_CITY_SLUG = "city slug"
const val PRE_SIGN_UP_CACHE_KEY_EMAIL = "email"
const val PRE_SIGN_UP_CACHE_KEY_CPF = "cpf"
const val PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID = "vehicle id"
const val PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER = "phone number"
const val DRIVER_AVAILABLE = "pref_user_availability"
