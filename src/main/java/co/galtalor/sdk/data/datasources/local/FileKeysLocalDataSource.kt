/*
 * In-memory store of digital-document upload results for the session, keyed by the DocType of each
 * item's payload.
 */
package co.galtalor.sdk.data.datasources.local

import co.galtalor.sdk.presentation.digital_documents.utils.DigitalFileUploadItem
import co.galtalor.toolkit.core.DocType

/**
 * File keys of the digital documents uploaded in this session, one per DocType.
 */
class FileKeysLocalDataSource {
    private val fileKeys = LinkedHashMap<DocType, DigitalFileUploadItem>()

    /**
     * The result follows the order of docTypes, and types with no saved key are skipped.
     */
    fun getFileKeysByDocType(docTypes: List<DocType>): List<DigitalFileUploadItem> =
        docTypes.mapNotNull { fileKeys[it] }

    fun saveFileKey(item: DigitalFileUploadItem) {
        // A second upload of the same type replaces the first.
        fileKeys[item.payload.subCategory.docType] = item
    }

    fun clear(docTypes: List<DocType>) {
        docTypes.forEach { fileKeys.remove(it) }
    }
}
