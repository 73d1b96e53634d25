package com.rendatix.driver.presignup.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so the whole signup payload can travel between screens in a Bundle; every field is
 * non-null, so it is built only once all values are known.
 */
@Parcelize
data class CreateDriver(
    val name: String,
    val email: String,
    val cpf: String,
    val citySlug: String,
    val transportType: Int,
    val mobileNumber: String,
    val token: String,
    val gcmId: String) : Parcelable
