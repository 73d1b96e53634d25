package com.rendatix.driver.presignup.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable form data kept between pre-signup screens; all six fields are plain non-null strings,
 * including vehicle.
 */
@Parcelize
data class PreSignUp(
    val name: String,
    val city: String,
    val email: String,
    val phone: String,
    val cpf: String,
    val vehicle: String
) : Parcelable
