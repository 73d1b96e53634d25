/*
 * Thin use cases over FilesRepository for digital-document files. File keys are saved one
 * validated item at a time, read back by document type and deleted by type, all on the calling
 * thread. Sending and clearing a session run on the injected dispatcher. execute and clearSession
 * return before that work starts or ends, and give the caller no result of their own.
 */
package co.galtalor.sdk.domain.usecases

import co.galtalor.sdk.domain.repositories.FilesRepository
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalFileUploadItem
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.core.RequestResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Uploads the session's saved files of the given types, with the stored digital-document keys.
 */
class SendFilesUseCase(
    private val filesRepository: FilesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(docTypes: List<DocType>, behaviorItems: BehaviorItems?, requestResponse: RequestResponse) {
        CoroutineScope(dispatcher).launch {
            filesRepository.send(requestResponse, docTypes, behaviorItems)
        }
    }
}

/**
 * Removes the session's local files, file keys and integrity data.
 */
class DeleteLocalFileUseCase(
    private val filesRepository: FilesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Both lists are passed through unchanged, so the caller decides which document types lose
     * their files and which lose their keys.
     */
    fun clearSession(docTypesToClear: List<DocType>, fileKeysToClear: List<DocType>) {
        CoroutineScope(dispatcher).launch {
            filesRepository.clearSessionData(docTypesToClear, fileKeysToClear)
        }
    }
}

class SaveFileKeyUseCase(private val filesRepository: FilesRepository) {
    fun execute(item: DigitalFileUploadItem) = filesRepository.saveFileKey(item)
}

class GetFileKeyUseCase(private val filesRepository: FilesRepository) {
    fun execute(docTypes: List<DocType>): List<DigitalFileUploadItem> =
        filesRepository.getFileKeysByDocType(docTypes)
}

class DeleteFileKeyUseCase(private val filesRepository: FilesRepository) {
    fun deleteFileKeys(docTypes: List<DocType>) = filesRepository.deleteFileKeys(docTypes)
}
