/*
 * Both helpers are stateless; orFalse reads a null Boolean as false.
 */
package com.rendatix.driver.base.util

/**
 * Makes a when used as a statement exhaustive, so a new subtype fails to compile until handled.
 */
val <T> T.exhaustive: T
    get() = this

fun Boolean?.orFalse(): Boolean = this ?: false
