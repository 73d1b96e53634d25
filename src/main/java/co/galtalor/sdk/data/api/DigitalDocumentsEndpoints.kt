/*
 * Retrofit endpoints for a digital document. The three calls fit together through their data: the
 * answer from fileUpload holds the url that uploadDocumentBuffer writes to and the fileKey that
 * validateDocument takes.
 */
package co.galtalor.sdk.data.api

import co.galtalor.sdk.domain.entities.GaltalorFileUploadData
import co.galtalor.sdk.domain.entities.GaltalorFileUploadResponse
import co.galtalor.sdk.domain.entities.GaltalorValidateDocumentData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface DigitalDocumentsEndpoints {
    /**
     * Announces a digital document; the answer holds the signed url for its bytes and its file key.
     */
    @POST("digital-documents/upload")
    suspend fun fileUpload(
        @Header("Authorization") authorization: String,
        @Body galtalorFileUploadData: GaltalorFileUploadData
    ): GaltalorFileUploadResponse

    @PUT
    suspend fun uploadDocumentBuffer(
        @Header("Content-Type") contentType: String,
        @Url signedUrl: String,
        @Body requestBody: RequestBody
    )

    /**
     * Fails with the backend's error name when the uploaded file is not an accepted document.
     */
    @POST("digital-documents/validate")
    suspend fun validateDocument(
        @Header("Authorization") authorization: String,
        @Body validateDocumentData: GaltalorValidateDocumentData
    )
}
