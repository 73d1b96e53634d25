/*
 * Creates DocumentPreviewViewModel instances for ViewModelProvider, handing each one the
 * GetBitmapUseCase given to the factory; any other requested class is rejected with an exception.
 */
package co.galtalor.sdk.presentation.document.preview.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.galtalor.sdk.domain.usecases.GetBitmapUseCase

class DocumentPreviewViewModelFactory(
    private val getBitmapUseCase: GetBitmapUseCase
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of DocumentPreviewViewModel, such as ViewModel
        // itself.
        if(modelClass.isAssignableFrom(DocumentPreviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DocumentPreviewViewModel(getBitmapUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
