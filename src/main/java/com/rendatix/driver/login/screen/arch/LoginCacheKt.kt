/*
 * Preference keys read and written by LoginCache, plus a cache name.
 */
@file:JvmName("LoginCacheKt")

package com.rendatix.driver.login.screen.arch

const val LOGIN_CACHE_KEY_PHONE_NUMBER = "phone number"
const val LOGIN_CACHE_KEY_CODE_NUMBER = "code number"
const val LOGIN_CACHE_NAME = "login_cache"
