package com.rendatix.driver.base.util

/**
 * Whether the driver is signed in through the Cognito sign-in service instead of the API key. That
 * service is not part of this app (its login stores the API key), so no Cognito session exists.
 */
fun isCognitoAuth(): Boolean = false
