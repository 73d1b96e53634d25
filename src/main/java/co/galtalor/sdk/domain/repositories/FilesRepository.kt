/*
 * Repository contract over captured files, file keys and uploads. Capture use cases save through
 * getFile or getFiles followed by saveFile, senders upload by DocType, and the digital-document
 * calls mirror RemoteFilesDataSource. Clearing is split by list: photos by DocType, and file keys
 * by DocType.
 */
package co.galtalor.sdk.domain.repositories

import android.graphics.Bitmap
import co.galtalor.sdk.data.datasources.remote.UploadFilesListener
import co.galtalor.sdk.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.domain.entities.GaltalorFileUploadResponse
import co.galtalor.sdk.domain.entities.GaltalorValidateDocumentData
import co.galtalor.sdk.domain.interfaces.SendingDataListener
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalFileUploadItem
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.core.RequestResponse
import java.io.File
import java.util.Queue
import okhttp3.RequestBody

interface FilesRepository {
    /**
     * Nullable: the use cases turn a null bitmap into DocumentNotFoundException and a null file
     * into a false save.
     */
    fun getBitmap(docType: DocType): Bitmap?
    fun getFile(docType: DocType): File?
    fun getFiles(docType: DocType, numberOfFiles: Int): Queue<File>
    fun send(requestResponse: RequestResponse, docTypes: List<DocType>?, behaviorItems: BehaviorItems?)
    fun send(listener: SendingDataListener, docTypes: List<DocType>?)
    /**
     * boundingBox is empty for document sides and holds the face box for selfies; the use cases
     * return this Boolean as their own result.
     */
    suspend fun saveFile(bitmap: Bitmap, fileName: String, boundingBox: String): Boolean
    fun clearLocalFiles(docTypesToClear: List<DocType>)
    /**
     * Takes separate lists so that photos and file keys of different types can be cleared
     * independently.
     */
    fun clearSessionData(docTypesToClear: List<DocType>, fileKeysToClear: List<DocType>)
    suspend fun uploadDigitalDocumentData(file: GaltalorFileUploadData): GaltalorFileUploadResponse
    suspend fun uploadDigitalDocumentBuffer(signedUrl: String, requestBody: RequestBody)
    suspend fun validateDigitalDocument(validateDocumentData: GaltalorValidateDocumentData)
    suspend fun uploadFiles(
        digitalFileList: List<DigitalFileUploadItem>,
        behaviorItems: BehaviorItems?,
        uploadFilesListener: UploadFilesListener?,
        printedDocTypeList: List<DocType>? = null
    )
    fun getFileKeysByDocType(docTypes: List<DocType>): List<DigitalFileUploadItem>
    fun saveFileKey(digitalFileUploadItem: DigitalFileUploadItem)
    fun deleteFileKeys(docTypesToClear: List<DocType>)
}
