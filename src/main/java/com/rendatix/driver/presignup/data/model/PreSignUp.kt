/*
 * Carries a driver's pre-signup details as six strings and makes them Parcelable so they can pass
 * between Android components. The Parcel constructor and writeToParcel keep the same field order.
 */
package com.rendatix.driver.presignup.data.model

import android.os.Parcel
import android.os.Parcelable

data class PreSignUp(
    val name: String,
    val city: String,
    val email: String,
    val phone: String,
    val cpf: String,
    val vehicle: String
) : Parcelable {

    /**
     * Reads the six strings in the order writeToParcel writes them. Any null string makes the !!
     * throw instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(city)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(cpf)
        parcel.writeString(vehicle)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreSignUp> {
        override fun createFromParcel(parcel: Parcel) = PreSignUp(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PreSignUp>(size)
    }
}
