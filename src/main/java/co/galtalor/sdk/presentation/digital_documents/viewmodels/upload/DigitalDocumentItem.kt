/*
 * Carries one picked digital document between Android components as a Parcelable. The private
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: uri, name,
 * size, type, status. CREATOR is the object Android uses to rebuild the item.
 */
package co.galtalor.sdk.presentation.digital_documents.viewmodels.upload

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import co.galtalor.toolkit.core.DocType

/**
 * The PDF the user picked: its uri, display name, size in bytes and the document it should be.
 */
class DigitalDocumentItem(
    uri: Uri?,
    name: String?,
    size: Int?,
    typeOf: DocType?,
    val status: Int
) : Parcelable {
    val documentPdf: Uri? = uri
    val documentName: String? = name
    val documentSize: Int? = size
    val documentType: DocType? = typeOf

    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(DocType::class.java.classLoader) as DocType?,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(documentPdf, flags)
        parcel.writeString(documentName)
        // writeValue records a null size or type as null, and readValue in the Parcel constructor
        // restores it as null.
        parcel.writeValue(documentSize)
        parcel.writeValue(documentType)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DigitalDocumentItem> {
        override fun createFromParcel(parcel: Parcel) = DigitalDocumentItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DigitalDocumentItem>(size)
    }
}
