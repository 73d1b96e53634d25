/*
 * Makes the host's address and installation id parcelable so they can ride in intent extras.
 */
package co.galtalor.toolkit.core

import android.location.Address
import android.os.Parcel
import android.os.Parcelable

/**
 * Behaviour data the host hands in through a Behavior; it travels with every screen's intent and
 * is sent with the files.
 */
class BehaviorItems(
    val address: Address?,
    val installationId: String?
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them, address then installationId;
     * changing one order without the other misreads the parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(Address::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeString(installationId)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<BehaviorItems> {
        override fun createFromParcel(parcel: Parcel) = BehaviorItems(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BehaviorItems>(size)
    }
}
