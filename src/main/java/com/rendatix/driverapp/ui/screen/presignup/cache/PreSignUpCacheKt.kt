/*
 * Key names under which PreSignUpCache stores each field. The JvmName annotation fixes the Java
 * class name that holds these constants.
 */
@file:JvmName("PreSignUpCacheKt")

package com.rendatix.driverapp.ui.screen.presignup.cache

const val PRE_SIGN_UP_CACHE_KEY_NAME = "name"

const val PRE_SIGN_UP_CACHE_KEY_CITY_SLUG = "city slug"

const val PRE_SIGN_UP_CACHE_KEY_EMAIL = "email"

const val PRE_SIGN_UP_CACHE_KEY_CPF = "cpf"

const val PRE_SIGN_UP_CACHE_KEY_VEHICLE_ID = "vehicle id"

const val PRE_SIGN_UP_CACHE_KEY_PHONE_NUMBER = "phone number"
