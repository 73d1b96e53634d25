/*
 * RESULT_DEFAULT is used as a request code, and the other values are compared against returned
 * result codes.
 */
package co.galtalor.sdk.presentation.digital_documents.utils

/**
 * Result codes the digital-document screens hand back to each other.
 */
enum class DigitalDocumentResults(val resultNumber: Int) {
    RESULT_DEFAULT(300),
    RESULT_FINISH_ALL(301),
    RESULT_CHANGE_UPLOAD(302),
    RESULT_RELOAD_DOCUMENT(303)
}
