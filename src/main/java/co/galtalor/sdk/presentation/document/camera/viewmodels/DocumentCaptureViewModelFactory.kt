/*
 * Builds DocumentCaptureViewModel with the given SaveFileUseCase for ViewModelProvider; any other
 * requested class raises IllegalArgumentException.
 */
package co.galtalor.sdk.presentation.document.camera.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.galtalor.sdk.domain.usecases.SaveFileUseCase

class DocumentCaptureViewModelFactory(private val saveFileUseCase: SaveFileUseCase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(DocumentCaptureViewModel::class.java)) {
            return DocumentCaptureViewModel(saveFileUseCase) as T
        } else throw IllegalArgumentException("Unknown View Model Class")
    }
}
