/*
 * Holds the keys for the push payload extra and its code field.
 */
@file:JvmName("PushManagerKt")

package com.rendatix.driverapp.util.push

const val PAYLOAD_KEY = "payload"

const val JSON_CODE_KEY = "_code"
