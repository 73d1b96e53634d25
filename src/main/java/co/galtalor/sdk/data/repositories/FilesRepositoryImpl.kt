/*
 * Acts as a repository that connects local storage (captured document images, file keys, integrity
 * data, liveness data) to a remote data source that sends and uploads them. The send and upload
 * paths collect the locally saved files for each doc type and wrap them into payloads. They attach
 * device integrity only when a cached successful result exists, then pass everything to the remote
 * source in one call. The clearing methods remove local files, file keys, integrity data and
 * session state. The suspend methods move to the IO dispatcher before they reach the remote
 * source.
 */
package co.galtalor.sdk.data.repositories

import android.graphics.Bitmap
import co.galtalor.sdk.core.session.SessionService
import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.data.datasources.local.FileKeysLocalDataSource
import co.galtalor.sdk.data.datasources.local.IntegrityImageLocalDataSource
import co.galtalor.sdk.data.datasources.local.IntegrityLocalDataSource
import co.galtalor.sdk.data.datasources.local.LivenessDataLocalDataSource
import co.galtalor.sdk.data.datasources.local.LocalFilesDataSource
import co.galtalor.sdk.data.datasources.remote.RemoteFilesDataSource
import co.galtalor.sdk.data.datasources.remote.UploadFilesListener
import co.galtalor.sdk.domain.entities.DeviceIntegrity
import co.galtalor.sdk.domain.entities.GaltalorFile
import co.galtalor.sdk.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.domain.entities.GaltalorFileUploadResponse
import co.galtalor.sdk.domain.entities.GaltalorValidateDocumentData
import co.galtalor.sdk.domain.entities.Result
import co.galtalor.sdk.domain.interfaces.SendingDataListener
import co.galtalor.sdk.domain.repositories.FilesRepository
import co.galtalor.sdk.presentation.digital_documents.utils.DigitalFileUploadItem
import co.galtalor.toolkit.R
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.core.RequestResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.io.File
import java.util.Queue

class FilesRepositoryImpl internal constructor(
    private val localDataSource: LocalFilesDataSource,
    private val integrityLocalDataSource: IntegrityLocalDataSource,
    private val remoteFilesDataSource: RemoteFilesDataSource,
    private val integrityImageDataSource: IntegrityImageLocalDataSource,
    private val fileKeysLocalDataSource: FileKeysLocalDataSource,
    private val livenessDataLocalDataSource: LivenessDataLocalDataSource
) : FilesRepository {

    override fun getBitmap(docType: DocType): Bitmap? {
        return localDataSource.getBitmap(docType)
    }

    override fun getFile(docType: DocType): File? {
        return localDataSource.getFile(docType.docName)
    }

    override fun getFiles(docType: DocType, numberOfFiles: Int): Queue<File> {
        return localDataSource.getFiles(docType, numberOfFiles)
    }

    override fun send(requestResponse: RequestResponse, docTypes: List<DocType>?, behaviorItems: BehaviorItems?) {
        // A null or empty list is only logged, and the method returns without contacting the
        // remote source or calling back on requestResponse.
        if (docTypes.isNullOrEmpty()) {
            GaltalorLogger.log("Sending data", R.string.galtalor_sdk_debug_no_files)
            return
        }

        val deviceIntegrity = getDeviceIntegrityIfExists()
        val galtalorFiles = getGaltalorFiles(docTypes)
        // The payload and key lists below come from this single list, so index i in one refers to
        // the same item as index i in the other.
        val fileKeys = fileKeysLocalDataSource.getFileKeysByDocType(docTypes)
        val payload = fileKeys.map { it.payload }
        val keys = fileKeys.map { it.fileKey }
        remoteFilesDataSource.sendFiles(
            galtalorFiles,
            payload,
            keys,
            requestResponse,
            deviceIntegrity,
            behaviorItems
        )
    }

    /**
     * Works like the other send but reports through a listener and sends no file keys or behavior
     * items.
     */
    override fun send(listener: SendingDataListener, docTypes: List<DocType>?) {
        if (docTypes.isNullOrEmpty()) {
            GaltalorLogger.log("Sending data", R.string.galtalor_sdk_debug_no_files)
            return
        }

        val deviceIntegrity = getDeviceIntegrityIfExists()
        val galtalorFiles = getGaltalorFiles(docTypes)
        remoteFilesDataSource.sendFiles(galtalorFiles, listener, deviceIntegrity)
    }

    override suspend fun saveFile(bitmap: Bitmap, fileName: String, boundingBox: String): Boolean {
        // The stored image challenge is read first so it can be saved together with the bitmap and
        // its bounding box.
        val challenge = integrityImageDataSource.get()
        return localDataSource.save(bitmap, fileName, challenge, boundingBox)
    }

    override fun clearLocalFiles(docTypesToClear: List<DocType>) {
        val isAllCleared = localDataSource.clear(docTypesToClear)
        // Liveness data is removed only when the local source reports that every requested doc
        // type was cleared; a partial clear leaves it in place.
        if (isAllCleared) {
            livenessDataLocalDataSource.clear()
        }
    }

    override fun clearSessionData(
        docTypesToClear: List<DocType>,
        fileKeysToClear: List<DocType>
    ) {
        // The result of this clear is ignored, so this path never removes liveness data, unlike
        // clearLocalFiles.
        localDataSource.clear(docTypesToClear)
        fileKeysLocalDataSource.clear(fileKeysToClear)
        integrityLocalDataSource.clear()
        integrityImageDataSource.clear()
        integrityImageDataSource.clear()
        // Session state is cleared last, after all local stores have been emptied.
        SessionService.clear()
    }

    override suspend fun uploadDigitalDocumentData(file: GaltalorFileUploadData): GaltalorFileUploadResponse =
        withContext(Dispatchers.IO) {
            remoteFilesDataSource.uploadDigitalDocumentData(file)
        }

    override suspend fun uploadDigitalDocumentBuffer(signedUrl: String, requestBody: RequestBody) =
        withContext(Dispatchers.IO) {
            remoteFilesDataSource.uploadDigitalDocumentBuffer(signedUrl, requestBody)
        }

    override suspend fun validateDigitalDocument(validateDocumentData: GaltalorValidateDocumentData) =
        withContext(Dispatchers.IO) {
            remoteFilesDataSource.validateDigitalDocument(validateDocumentData)
        }

    override suspend fun uploadFiles(
        digitalFileList: List<DigitalFileUploadItem>,
        behaviorItems: BehaviorItems?,
        uploadFilesListener: UploadFilesListener?,
        printedDocTypeList: List<DocType>?
    ) = withContext(Dispatchers.IO) {
        val deviceIntegrity = getDeviceIntegrityIfExists()
        // A null printed list gives an empty payload list, and only the payload of each
        // GaltalorFile is kept. For example, two doc types with 2 and 1 saved files give 3
        // payloads.
        val payloadList =
            printedDocTypeList?.let { getGaltalorFiles(it) }?.map { it.payload } ?: emptyList()
        // Sessions and payloads are both mapped from digitalFileList in the same order, so their
        // indices stay aligned.
        val sessions = digitalFileList.map { it.fileKey }
        val payload = digitalFileList.map { it.payload }
        remoteFilesDataSource.uploadFiles(
            payloadList,
            payload,
            sessions,
            deviceIntegrity,
            behaviorItems,
            uploadFilesListener
        )
    }

    override fun getFileKeysByDocType(docTypes: List<DocType>): List<DigitalFileUploadItem> {
        return fileKeysLocalDataSource.getFileKeysByDocType(docTypes)
    }

    override fun saveFileKey(digitalFileUploadItem: DigitalFileUploadItem) {
        return fileKeysLocalDataSource.saveFileKey(digitalFileUploadItem)
    }

    override fun deleteFileKeys(docTypesToClear: List<DocType>) {
        return fileKeysLocalDataSource.clear(docTypesToClear)
    }

    // Wraps every locally saved file of each doc type into an upload payload
    private fun getGaltalorFiles(docTypes: List<DocType>): List<GaltalorFile> {
        // Results are concatenated in docTypes order, and a doc type with no saved files adds
        // nothing. For example, [A, B] with files a1, a2 and b1 gives [a1, a2, b1].
        return docTypes.flatMap { docType ->
            val localFiles = localDataSource.getAllSavedFiles(docType)
            localFiles.map { GaltalorFile(GaltalorPayload.getPayload(it, docType)) }
        }
    }

    private fun getDeviceIntegrityIfExists(): DeviceIntegrity? {
        val result = integrityLocalDataSource.getDeviceIntegrity()
        // Any result other than a success, including an error, becomes null, so callers send
        // without integrity data instead of failing.
        return (result as? Result.Success<DeviceIntegrity>)?.data
    }

}
