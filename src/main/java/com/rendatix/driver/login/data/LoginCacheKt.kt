/*
 * Holds the login cache's preferences name and keys; both keys contain a space.
 */
@file:JvmName("LoginCacheKt")

package com.rendatix.driver.login.data

const val LOGIN_CACHE_NAME = "login_cache"

const val LOGIN_CACHE_KEY_PHONE_NUMBER = "phone number"

const val LOGIN_CACHE_KEY_CODE_NUMBER = "code number"
