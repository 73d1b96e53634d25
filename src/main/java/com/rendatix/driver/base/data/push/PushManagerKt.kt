/*
 * Extra keys and fixed codes PushManager uses to derive a push code; JSON_CODE_KEY is the field
 * read inside the payload JSON.
 */
@file:JvmName("PushManagerKt")

package com.rendatix.driver.base.data.push

const val JSON_CODE_KEY = "_code"

const val PAYLOAD_KEY = "payload"

const val MARKETING_CLOUD_KEY = "_sid"

const val NOTIFICATION_BODY_KEY = "gcm.notification.body"

const val NOTIFICATION_CODE_MARKETING_CLOUD = "notification_code_marketing_cloud"
const val INSIDER_KEY = "Insider"
const val INSIDER_SOURCE_KEY = "source"

const val SIMPLE_NOTIFICATION_CODE = "SIMPLE_NOTIFICATION_CODE"
