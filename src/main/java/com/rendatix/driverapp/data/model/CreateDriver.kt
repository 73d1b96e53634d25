/*
 * Holds the fields for creating a driver, and can be passed between Android components through the
 * Parcelable code that @Parcelize generates.
 */
package com.rendatix.driverapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateDriver(
    val name: String,
    val email: String,
    val cpf: String,
    val citySlug: String,
    val transportType: Long,
    val mobileNumber: String,
    val token: String,
    val gcmId: String
) : Parcelable
