/*
 * Holds a push notification's content, read through Gson field names such as "_code" and
 * "html_message", and is Java Serializable.
 */
package com.rendatix.driver.base.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Random

data class Push(
        val id: Int = Random().nextInt(),
        @SerializedName("_code")
        val code: String? = null,
        val title: String? = null,
        val message: String? = null,
        @SerializedName("html_message")
        val htmlMessage: String? = null,
        @SerializedName("sticky_duration")
        val stickyDuration: Long = 0,
        val url: String? = null,
        val icon: String? = null,
        val sound: String? = null,
        val autoCancel: Boolean = false
) : Serializable
