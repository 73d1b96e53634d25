/*
 * Each entry bundles the icon, title, description and error-name strings of one outcome, plus
 * whether a secondary button shows. Entries travel between screens as Parcelables encoded by their
 * ordinal. Only the size, type and document failures carry a specific error name and the secondary
 * button. The success, signal and generic entries use the no-error-name string.
 */
package co.galtalor.sdk.presentation.digital_documents.viewmodels.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.galtalor.toolkit.R

/**
 * The outcome screens of the digital-document path. itemName is the backend error name a
 * failure answers to (empty for the others).
 */
enum class DigitalDocumentFeedback(
    @DrawableRes val iconImg: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val itemName: Int,
    val secondaryButton: Boolean
) : Parcelable {
    FEEDBACK_SUCCESS_FINISH_SINGLE_DOC(
        R.drawable.ic_feedback_success, R.string.galtalor_feedback_success_title,
        R.string.galtalor_feedback_success_single_doc_desc, R.string.galtalor_feedback_no_error_name, false
    ),
    FEEDBACK_SUCCESS_FINISH_MULTI_STEP(
        R.drawable.ic_feedback_success, R.string.galtalor_feedback_success_title,
        R.string.galtalor_feedback_success_multi_step_desc, R.string.galtalor_feedback_no_error_name, false
    ),
    FEEDBACK_SUCCESS_ALMOST_THERE(
        R.drawable.ic_feedback_success, R.string.galtalor_feedback_almost_there_title,
        R.string.galtalor_feedback_almost_there_desc, R.string.galtalor_feedback_no_error_name, false
    ),
    FEEDBACK_FAIL_SIZE(
        R.drawable.ic_error_upload_document, R.string.galtalor_feedback_fail_size_title,
        R.string.galtalor_feedback_fail_size_desc, R.string.galtalor_feedback_error_name_size, true
    ),
    FEEDBACK_FAIL_TYPE(
        R.drawable.ic_error_upload_document, R.string.galtalor_feedback_fail_type_title,
        R.string.galtalor_feedback_fail_type_desc, R.string.galtalor_feedback_error_name_type, true
    ),
    /**
     * The CNH and CRLV failures share the document error name and title and differ only in their
     * description.
     */
    FEEDBACK_FAIL_DOCUMENT_CNH(
        R.drawable.ic_error_upload_document, R.string.galtalor_feedback_fail_document_title,
        R.string.galtalor_feedback_fail_document_cnh_desc, R.string.galtalor_feedback_error_name_document, true
    ),
    FEEDBACK_FAIL_DOCUMENT_CRLV(
        R.drawable.ic_error_upload_document, R.string.galtalor_feedback_fail_document_title,
        R.string.galtalor_feedback_fail_document_crlv_desc, R.string.galtalor_feedback_error_name_document, true
    ),
    FEEDBACK_FAIL_SIGNAL(
        R.drawable.ic_button_resend_document, R.string.galtalor_feedback_fail_signal_title,
        R.string.galtalor_feedback_fail_signal_desc, R.string.galtalor_feedback_no_error_name, false
    ),
    FEEDBACK_FAIL_GENERIC(
        R.drawable.ic_button_resend_document, R.string.galtalor_feedback_fail_generic_title,
        R.string.galtalor_feedback_fail_generic_desc, R.string.galtalor_feedback_no_error_name, false
    );

    /**
     * Only the ordinal is written, so entry order is the encoding. Moving or inserting an entry
     * changes which outcome an ordinal decodes to.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(ordinal)

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the enum the static CREATOR field that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<DigitalDocumentFeedback> {
        /**
         * With nine entries, an ordinal outside 0..8 throws ArrayIndexOutOfBoundsException.
         */
        override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]
        override fun newArray(size: Int) = arrayOfNulls<DigitalDocumentFeedback>(size)
    }
}
