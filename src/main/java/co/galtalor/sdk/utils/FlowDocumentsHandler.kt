/*
 * A process-wide record, shared by every caller through the object.
 */
package co.galtalor.sdk.utils

import co.galtalor.toolkit.InputType
import co.galtalor.toolkit.core.DocType

/**
 * The documents the step hub has recorded in this flow, in order, with how each was supplied.
 */
object FlowDocumentsHandler {
    private val uploadedDocuments = mutableListOf<Pair<DocType, InputType>>()

    /**
     * Recording a type again replaces its input type and moves it to the end: after CNH,
     * RG_GENERIC, CNH the list is RG_GENERIC then CNH.
     */
    fun setDocumentAlreadyUploaded(docType: DocType, inputType: InputType) {
        uploadedDocuments.removeAll { it.first == docType }
        uploadedDocuments.add(docType to inputType)
    }

    /**
     * Returns a copy, so callers can't change the record.
     */
    fun getUploadedDocuments(): List<Pair<DocType, InputType>> = uploadedDocuments.toList()
}
