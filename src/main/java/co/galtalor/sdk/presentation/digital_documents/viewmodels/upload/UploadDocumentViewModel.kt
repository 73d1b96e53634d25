/*
 * Declares what an upload view model for digital documents must expose. It holds the files
 * repository and the save, get and delete file-key use cases as replaceable properties. It can
 * upload a document body with its size and mime type, or upload by the file key of a doc type.
 */
package co.galtalor.sdk.presentation.digital_documents.viewmodels.upload

import co.galtalor.sdk.domain.repositories.FilesRepository
import co.galtalor.sdk.domain.usecases.DeleteFileKeyUseCase
import co.galtalor.sdk.domain.usecases.GetFileKeyUseCase
import co.galtalor.sdk.domain.usecases.SaveFileKeyUseCase
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import okhttp3.RequestBody

interface UploadDocumentViewModel {
    var filesRepository: FilesRepository
    var saveFileKeyUseCase: SaveFileKeyUseCase
    var getFileKeyUseCase: GetFileKeyUseCase
    var deleteFileKeyUseCase: DeleteFileKeyUseCase

    fun uploadDigitalDocument(
        documentSize: String,
        mimeType: String,
        docType: DocType,
        requestBody: RequestBody,
        behaviorItems: BehaviorItems?
    )

    fun uploadFileKey(docType: DocType, behaviorItems: BehaviorItems?)
}
