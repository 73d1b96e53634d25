/*
 * The constructor's documentType is exposed as payload. Items are stored and read back through
 * FilesRepository's file-key methods.
 */
package co.galtalor.sdk.presentation.digital_documents.utils

import co.galtalor.sdk.data.api.util.GaltalorPayload

/**
 * A validated digital document: its payload description and the backend's file key.
 */
class DigitalFileUploadItem(documentType: GaltalorPayload, val fileKey: String) {
    val payload: GaltalorPayload = documentType
}
