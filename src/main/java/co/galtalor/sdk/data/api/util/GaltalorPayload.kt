/*
 * Tells the backend what each uploaded file is. A DocType maps to a sub category and, through
 * categoryOf, to document or selfie; GaltalorPayload joins these with a printed or digital tag and
 * passes between screens as a Parcelable.
 */
package co.galtalor.sdk.data.api.util

import android.os.Parcel
import android.os.Parcelable
import co.galtalor.toolkit.core.DocType
import java.io.File

enum class PayloadCategory(val value: String) {
    DOCUMENT("document"),
    SELFIE("selfie")
}

/**
 * The sub category the backend files an upload under, one per DocType.
 */
enum class PayloadSubCategory(val value: String, val docType: DocType) {
    CNH("cnh", DocType.CNH),
    CRLV("crlv", DocType.CRLV),
    RG_FRONT("rg_front", DocType.RG_FRONT),
    RG_BACK("rg_back", DocType.RG_BACK),
    RG_GENERIC("rg", DocType.RG_GENERIC),
    GENERIC("generic", DocType.GENERIC),
    LIVENESS_SMILE("liveness_smile", DocType.LIVENESS_FRAME_SMILE),
    LIVENESS_SERIOUS("liveness_serious", DocType.LIVENESS_FRAME_SERIOUS);

    companion object {
        /**
         * A linear search that throws NoSuchElementException for a DocType with no entry here.
         */
        fun of(docType: DocType) = values().first { it.docType == docType }
    }
}

enum class PayloadTag(val value: String) {
    PRINTED("printed"),
    DIGITAL("digital")
}

/**
 * Describes one uploaded file: its multipart name, the backend's category, sub category and tag,
 * and the local file (null for a digital document, which is sent by its file key).
 */
class GaltalorPayload(
    val name: String,
    val category: PayloadCategory,
    val subCategory: PayloadSubCategory,
    val tag: PayloadTag,
    val file: File?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Enums are stored by ordinal, so
     * reordering their constants changes what an existing parcel decodes to.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        PayloadCategory.values()[parcel.readInt()],
        PayloadSubCategory.values()[parcel.readInt()],
        PayloadTag.values()[parcel.readInt()],
        parcel.readString()?.let { File(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(category.ordinal)
        parcel.writeInt(subCategory.ordinal)
        parcel.writeInt(tag.ordinal)
        // A null file writes a null string, which the reading constructor turns back into a null
        // file.
        parcel.writeString(file?.absolutePath)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<GaltalorPayload> {
        override fun createFromParcel(parcel: Parcel) = GaltalorPayload(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GaltalorPayload>(size)

        /**
         * For a printed capture: the payload is named after the file itself and tagged PRINTED.
         */
        fun getPayload(file: File, docType: DocType) = GaltalorPayload(
            name = file.name,
            category = categoryOf(docType),
            subCategory = PayloadSubCategory.of(docType),
            tag = PayloadTag.PRINTED,
            file = file
        )

        /**
         * For a digital document: there is no file, the name is docName with a _digital suffix,
         * and the tag is DIGITAL.
         */
        fun getDigitalDocumentPayload(docType: DocType) = GaltalorPayload(
            name = docType.docName + "_digital",
            category = categoryOf(docType),
            subCategory = PayloadSubCategory.of(docType),
            tag = PayloadTag.DIGITAL,
            file = null
        )

        /**
         * Only the two liveness frames are selfies; every other type, including GENERIC, counts as
         * a document.
         */
        private fun categoryOf(docType: DocType) = when (docType) {
            DocType.LIVENESS_FRAME_SMILE, DocType.LIVENESS_FRAME_SERIOUS -> PayloadCategory.SELFIE
            else -> PayloadCategory.DOCUMENT
        }
    }
}
