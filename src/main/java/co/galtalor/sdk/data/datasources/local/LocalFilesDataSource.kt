/*
 * Declares the storage operations for document images: saving a bitmap along with its challenge
 * and an optional bounding box, finding files by document type or by name, and clearing them.
 */
package co.galtalor.sdk.data.datasources.local

import android.graphics.Bitmap

import co.galtalor.toolkit.core.DocType

import java.io.File
import java.util.Queue

interface LocalFilesDataSource {
    suspend fun save(image: Bitmap, name: String, challenge: Challenge, boundingBox: String? = null): Boolean
    fun getFiles(docType: DocType, numberOfFiles: Int): Queue<File>
    fun getFile(name: String): File
    fun clear(docTypesToClear: List<DocType> = emptyList()): Boolean
    fun getAllSavedFiles(docType: DocType): Queue<File>
    fun getBitmap(docType: DocType): Bitmap
}
