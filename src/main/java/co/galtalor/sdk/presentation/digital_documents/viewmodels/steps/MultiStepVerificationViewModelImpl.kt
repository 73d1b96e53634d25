/*
 * Starts the final upload for the step hub and publishes its progress as a UiState: loading at
 * once, then success with the returned token, or an error. uploadLivenessAndDocument reads the
 * captureDocument flag to decide what to send. For captured documents to go as photos,
 * setFlagCaptureDocument must be called before it.
 */
package co.galtalor.sdk.presentation.digital_documents.viewmodels.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.galtalor.sdk.data.datasources.remote.UploadFilesListener
import co.galtalor.sdk.domain.repositories.FilesRepository
import co.galtalor.sdk.presentation.digital_documents.utils.UiState
import co.galtalor.sdk.presentation.digital_documents.utils.toError
import co.galtalor.sdk.presentation.digital_documents.utils.toLoading
import co.galtalor.sdk.presentation.digital_documents.utils.toSuccess
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import kotlinx.coroutines.launch

/**
 * Sends the step hub's documents with the liveness frames: digital documents by their file keys,
 * captured ones (after setFlagCaptureDocument) as photos.
 */
class MultiStepVerificationViewModelImpl(private val filesRepository: FilesRepository) : ViewModel() {

    /**
     * Only setFlagCaptureDocument sets this, and nothing here sets it back to false, so it holds
     * for every later upload from this view model.
     */
    private var captureDocument = false

    private val _uploadResponseLiveData = MutableLiveData<UiState<Any>>()
    val uploadResponseLiveData: LiveData<UiState<Any>>
        get() = _uploadResponseLiveData

    fun setFlagCaptureDocument() {
        captureDocument = true
    }

    fun uploadLivenessAndDocument(docTypes: List<DocType>, behaviorItems: BehaviorItems?) {
        _uploadResponseLiveData.toLoading()
        viewModelScope.launch {
            try {
                // Trace with docTypes [A]. With the flag false, the upload gets the stored file
                // keys of A and the photo types [LIVENESS_FRAME_SMILE, LIVENESS_FRAME_SERIOUS].
                // With the flag true, it gets no file keys and the photo types [A,
                // LIVENESS_FRAME_SMILE, LIVENESS_FRAME_SERIOUS].
                val digitalItems = if (captureDocument) emptyList() else filesRepository.getFileKeysByDocType(docTypes)
                val printedDocTypes = (if (captureDocument) docTypes else emptyList()) +
                    listOf(DocType.LIVENESS_FRAME_SMILE, DocType.LIVENESS_FRAME_SERIOUS)
                filesRepository.uploadFiles(digitalItems, behaviorItems, object : UploadFilesListener {
                    override fun onSuccess(token: String) = _uploadResponseLiveData.toSuccess(token)
                    override fun onFailure(error: Throwable) = _uploadResponseLiveData.toError(error)
                }, printedDocTypes)
            } catch (e: Throwable) {
                _uploadResponseLiveData.toError(e)
            }
        }
    }
}
