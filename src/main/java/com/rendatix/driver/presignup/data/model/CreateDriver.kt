/*
 * Holds the fields sent to create a driver account and makes them Parcelable so they can travel
 * between Android components. The Parcel constructor and writeToParcel must handle the same eight
 * fields in the same order, or values land in the wrong properties.
 */
package com.rendatix.driver.presignup.data.model

import android.os.Parcel
import android.os.Parcelable

data class CreateDriver(
    val name: String,
    val email: String,
    val cpf: String,
    val citySlug: String,
    val transportType: Int,
    val mobileNumber: String,
    val token: String,
    val gcmId: String) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, with transportType as the only Int. A null
     * string in the parcel makes the !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(cpf)
        parcel.writeString(citySlug)
        parcel.writeInt(transportType)
        parcel.writeString(mobileNumber)
        parcel.writeString(token)
        parcel.writeString(gcmId)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android finds it when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreateDriver> {
        override fun createFromParcel(parcel: Parcel) = CreateDriver(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CreateDriver>(size)
    }
}
