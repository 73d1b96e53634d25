/*
 * Runs a two-step document upload and reports each step to the UI through its own LiveData stream.
 * In the first step, one document is registered, its bytes are sent, it is validated, and its file
 * key is stored locally. In the second step, the stored keys for a doc type are read back, sent in
 * one upload and then deleted. Each stream moves from loading to success or error. The
 * behaviorItems value is passed on only in the second step.
 */
package co.galtalor.sdk.presentation.digital_documents.viewmodels.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.data.datasources.remote.UploadFilesListener
import co.galtalor.sdk.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.domain.entities.GaltalorValidateDocumentData
import co.galtalor.sdk.domain.repositories.FilesRepository
import co.galtalor.sdk.domain.usecases.DeleteFileKeyUseCase
import co.galtalor.sdk.domain.usecases.GetFileKeyUseCase
import co.galtalor.sdk.domain.usecases.SaveFileKeyUseCase
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalFileUploadItem
import co.galtalor.sdk.presentation.digital_documents.utils.UiState
import co.galtalor.sdk.presentation.digital_documents.utils.toError
import co.galtalor.sdk.presentation.digital_documents.utils.toLoading
import co.galtalor.sdk.presentation.digital_documents.utils.toSuccess
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import kotlinx.coroutines.launch
import okhttp3.RequestBody

internal class UploadDocumentViewModelImpl(
    override var filesRepository: FilesRepository,
    override var saveFileKeyUseCase: SaveFileKeyUseCase,
    override var getFileKeyUseCase: GetFileKeyUseCase,
    override var deleteFileKeyUseCase: DeleteFileKeyUseCase,
) : ViewModel(), UploadDocumentViewModel {

    /**
     * This is the mutable backing stream, and only this class writes to it; observers see it
     * read-only through the property below.
     */
    private val _digitalFileUploadResponseLiveData =
        MutableLiveData<UiState<DigitalFileUploadItem>>()
    val digitalFileUploadResponseLiveData: LiveData<UiState<DigitalFileUploadItem>>
        get() = this._digitalFileUploadResponseLiveData

    private val _fileKeyUploadResponseLiveData = MutableLiveData<UiState<Any>>()
    val fileKeyUploadResponseLiveData: LiveData<UiState<Any>>
        get() = this._fileKeyUploadResponseLiveData

    override fun uploadDigitalDocument(
        documentSize: String,
        mimeType: String,
        docType: DocType,
        requestBody: RequestBody,
        behaviorItems: BehaviorItems?
    ) {
        // Loading is posted before the coroutine is launched, so observers enter the loading state
        // even before any network work starts.
        this._digitalFileUploadResponseLiveData.toLoading()
        this.viewModelScope.launch {
            try {
                val payload =
                    GaltalorPayload.getDigitalDocumentPayload(docType)
                val galtalorFileUploadData = GaltalorFileUploadData(
                    documentSize = documentSize,
                    mimeType = mimeType,
                    documentSide = payload.name
                )
                // The returned data supplies both the upload url and the file key, and the steps
                // below treat each one as optional.
                val uploadData = filesRepository.uploadDigitalDocumentData(galtalorFileUploadData)
                // When url is null, no bytes are sent, but validation and saving still run if a
                // file key is present.
                uploadData.url?.let { url ->
                    filesRepository.uploadDigitalDocumentBuffer(
                        url,
                        requestBody
                    )
                }
                // When fileKey is null, nothing is posted after loading, so the stream stays in
                // its loading state.
                uploadData.fileKey?.let { fileKey ->
                    val galtalorValidateDocumentData =
                        GaltalorValidateDocumentData(documentSide = payload.name, fileKey = fileKey)
                    filesRepository.validateDigitalDocument(galtalorValidateDocumentData)
                    val digitalFileUploadItem = DigitalFileUploadItem(
                        documentType = payload,
                        fileKey = fileKey
                    )
                    // The key is saved before success is posted, so anything that reacts to
                    // success comes after the save call.
                    saveFileKeyUseCase.execute(digitalFileUploadItem)
                    this@UploadDocumentViewModelImpl._digitalFileUploadResponseLiveData.toSuccess(
                        digitalFileUploadItem
                    )
                }
            } catch (e: Throwable) {
                // Any throwable from the registration, buffer upload, validation or save step ends
                // the flow here as an error state.
                this@UploadDocumentViewModelImpl._digitalFileUploadResponseLiveData.toError(e)
            }
        }
    }

    override fun uploadFileKey(docType: DocType, behaviorItems: BehaviorItems?) {
        this._fileKeyUploadResponseLiveData.toLoading()
        this.viewModelScope.launch {
            try {
                // Only keys for this single doc type are requested.
                val fileKeyList = getFileKeyUseCase.execute(listOf(docType))

                // The outcome of the upload comes back through these callbacks rather than as a
                // return value, and on success the stream carries the token string.
                val uploadListener: UploadFilesListener = object : UploadFilesListener {
                    override fun onSuccess(token: String) {
                        _fileKeyUploadResponseLiveData.toSuccess(token)
                    }

                    override fun onFailure(error: Throwable) {
                        _fileKeyUploadResponseLiveData.toError(error)
                    }
                }

                // An exception thrown by this call goes to the catch block, while failures
                // reported through the listener post an error from onFailure.
                filesRepository.uploadFiles(
                    fileKeyList,
                    behaviorItems,
                    uploadListener
                )

            } catch (e: Throwable) {
                this@UploadDocumentViewModelImpl._fileKeyUploadResponseLiveData.toError(e)
            }
            // Stored file keys are removed whether or not the upload succeeded
            this@UploadDocumentViewModelImpl.deleteFileKeyUseCase.deleteFileKeys(
                listOf(
                    docType
                )
            )
        }
    }


}
