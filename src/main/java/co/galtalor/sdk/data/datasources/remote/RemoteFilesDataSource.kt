/*
 * Backend contract for uploads. Printed photos go as payloads with files and digital documents go
 * as file keys, together with the optional integrity verdict and behavior items. Digital documents
 * first go through the three suspend calls. The sendFiles, save and uploadFiles methods differ in
 * how they report back: through RequestResponse, SendingDataListener, not at all, or through
 * UploadFilesListener.
 */
package co.galtalor.sdk.data.datasources.remote

import co.galtalor.sdk.data.api.util.GaltalorPayload
import co.galtalor.sdk.domain.entities.DeviceIntegrity
import co.galtalor.sdk.domain.entities.GaltalorFile
import co.galtalor.sdk.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.domain.entities.GaltalorFileUploadResponse
import co.galtalor.sdk.domain.entities.GaltalorValidateDocumentData
import co.galtalor.sdk.domain.interfaces.SendingDataListener
import co.galtalor.toolkit.core.BehaviorItems
import co.galtalor.toolkit.core.RequestResponse
import okhttp3.RequestBody

interface RemoteFilesDataSource {
    fun sendFiles(
        files: List<GaltalorFile>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        progressListener: RequestResponse,
        deviceIntegrity: DeviceIntegrity?,
        behaviorItems: BehaviorItems?
    )

    /**
     * This overload takes no PDF payloads, file keys or behavior items.
     */
    fun sendFiles(files: List<GaltalorFile>, listener: SendingDataListener, deviceIntegrity: DeviceIntegrity?)

    fun save(
        payloads: List<GaltalorPayload>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        deviceIntegrity: DeviceIntegrity?,
        behaviorItems: BehaviorItems?
    )

    suspend fun uploadDigitalDocumentData(file: GaltalorFileUploadData): GaltalorFileUploadResponse

    suspend fun uploadDigitalDocumentBuffer(signedUrl: String, requestBody: RequestBody)

    suspend fun validateDigitalDocument(validateDocumentData: GaltalorValidateDocumentData)

    /**
     * A suspend function that still reports through a listener, which may be null.
     */
    suspend fun uploadFiles(
        photosPayloads: List<GaltalorPayload>,
        pdfPayloads: List<GaltalorPayload>,
        fileKeys: List<String>,
        deviceIntegrity: DeviceIntegrity?,
        behaviorItems: BehaviorItems?,
        uploadFilesListener: UploadFilesListener?
    )
}
