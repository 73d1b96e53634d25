/*
 * Holds the pattern AppDeepLink checks; the trailing .* accepts any suffix.
 */
@file:JvmName("AppDeepLinkKt")

package com.rendatix.driverapp

const val APP_DEEPLINK_REGEX = "loggi:\\/\\/driver\\/open.*"
