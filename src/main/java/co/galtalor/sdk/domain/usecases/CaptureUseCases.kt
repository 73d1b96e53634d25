/*
 * Use cases between the capture screens and the repository. They pick the DocType and target file
 * for each saved image, and they keep the latest face box in LivenessDataLocalDataSource for later
 * reads.
 */
package co.galtalor.sdk.domain.usecases

import android.graphics.Bitmap
import android.graphics.Rect
import co.galtalor.sdk.data.datasources.local.LivenessDataLocalDataSource
import co.galtalor.sdk.domain.entities.LivenessFaceData
import co.galtalor.sdk.domain.entities.Result
import co.galtalor.sdk.domain.exceptions.DocumentNotFoundException
import co.galtalor.sdk.domain.repositories.FilesRepository
import co.galtalor.toolkit.core.DocType

/**
 * A shared map key, so the save and get use cases read and write the same entry.
 */
private const val BOUNDING_BOX = "boundingBox"

/**
 * Saves a captured document side under its document type, replacing an earlier capture.
 */
class SaveFileUseCase(private val filesRepository: FilesRepository) {
    suspend fun execute(bitmap: Bitmap, docType: DocType): Boolean {
        // With no target file, nothing is written and the save reports false.
        val file = filesRepository.getFile(docType) ?: return false
        return filesRepository.saveFile(bitmap, file.absolutePath, "")
    }
}

class GetBitmapUseCase(private val filesRepository: FilesRepository) {
    fun execute(docType: DocType): Bitmap =
        filesRepository.getBitmap(docType) ?: throw DocumentNotFoundException()
}

/**
 * Saves a selfie frame: neutral ones as liveness_serious-0..7, challenge ones as
 * liveness_smile-0..1, with the face's box.
 */
class SaveLivenessFileUseCase(private val filesRepository: FilesRepository) {
    suspend operator fun invoke(bitmap: Bitmap, neutral: Boolean, index: Int, boundingBox: String?): Boolean {
        val docType = if (neutral) DocType.LIVENESS_FRAME_SERIOUS else DocType.LIVENESS_FRAME_SMILE
        // getFiles returns index + 1 files and last() takes the one for index: index 3 asks for
        // four files and uses the fourth. An empty queue would make last() throw.
        val file = filesRepository.getFiles(docType, index + 1).last()
        return filesRepository.saveFile(bitmap, file.absolutePath, boundingBox ?: "")
    }
}

class SaveLivenessDataUseCase(private val livenessDataLocalDataSource: LivenessDataLocalDataSource) {
    operator fun invoke(boundingBox: Rect) {
        // flattenToString gives left top right bottom separated by spaces, for example 10 20 110
        // 140.
        livenessDataLocalDataSource.save(mapOf(BOUNDING_BOX to boundingBox.flattenToString()))
    }
}

class GetLivenessDataUseCase(private val livenessDataLocalDataSource: LivenessDataLocalDataSource) {
    /**
     * Returns Error until SaveLivenessDataUseCase has run.
     */
    operator fun invoke(): Result<LivenessFaceData> =
        livenessDataLocalDataSource.get()?.get(BOUNDING_BOX)?.let { Result.Success(LivenessFaceData(it)) }
            ?: Result.Error(IllegalStateException("No face found yet"))
}
