/*
 * Holds a pushed offer that Gson reads, mapping pk, _code and has_charge to the properties here.
 */
package com.rendatix.driver.offer.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Random

/**
 * When built through the constructor without an id, each offer gets a random Int as its id.
 */
data class PushOffer(
    @SerializedName("pk") val id: Int = Random().nextInt(),
    @SerializedName("_code") val code: String = "",
    val distance: Long = 0L,

    val expiresOn: Long = 0,

    @SerializedName("has_charge") val hasCharge: Boolean = false,
    val uuid: String = ""
) : Serializable
