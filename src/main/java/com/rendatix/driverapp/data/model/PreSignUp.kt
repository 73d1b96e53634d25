/*
 * Holds the details collected for pre-sign-up as plain strings, and is parcelable through
 * @Parcelize.
 */
package com.rendatix.driverapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreSignUp(
    val name: String,
    val city: String,
    val email: String,
    val phone: String,
    val cpf: String,
    val vehicle: String
) : Parcelable
