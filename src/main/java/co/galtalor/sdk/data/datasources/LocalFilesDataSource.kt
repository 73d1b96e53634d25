/*
 * Keeps SDK document images as files in one root directory, named from each DocType's docName.
 * Saving runs on the IO dispatcher, checks free space, writes a JPEG and, when remote integrity
 * config enables it, tags the file with the challenge and an HMAC; reading, listing and clearing
 * match files by docName.
 */
package co.galtalor.sdk.data.datasources

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log

import co.galtalor.sdk.core.extensions.setImageMetadata
import co.galtalor.sdk.core.extensions.toHmac
import co.galtalor.sdk.data.datasources.local.Challenge
import co.galtalor.sdk.domain.exceptions.DocumentNotFoundException
import co.galtalor.sdk.domain.exceptions.WithoutFreeSpaceException
import co.galtalor.toolkit.core.DocType

import data.RemoteConfigsProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocalFilesDataSource(private var context: Context) {

    fun getFiles(docType: DocType, numberOfFiles: Int): Queue<File> {
        val files: Queue<File> = LinkedList()
        val root = getRootDirectory()
        // Only builds names and creates no files: three files give docName-0, docName-1,
        // docName-2, and zero gives an empty queue.
        repeat(numberOfFiles) { file ->
            files.add(File(root, "${docType.docName}-$file"))
        }

        return files
    }

    fun getBitmap(docType: DocType): Bitmap {
        val options = BitmapFactory.Options().apply { inMutable = true }
        return try {
            // decodeFile returns null rather than throwing for a missing file, so a null result
            // is reported as DocumentNotFoundException too.
            BitmapFactory.decodeFile(filePathFromDocType(docType), options) ?: throw DocumentNotFoundException()
        } catch (ex: Exception) {
            ex.message?.let {
                Log.e("DocumentError", it)
            }
            // Any failure, including the null-result exception above, is logged and replaced by a
            // fresh DocumentNotFoundException.
            throw DocumentNotFoundException()
        }
    }

    suspend fun save(
        image: Bitmap,
        name: String,
        challenge: Challenge
    ): Boolean {
        // The name is used as a path as given, not resolved under the root directory the other
        // overloads use.
        return save(image, file = File(name), challenge)
    }

    suspend fun save(image: Bitmap, docType: DocType, challenge: Challenge): Boolean {
        // Writes to the same path getBitmap decodes for this docType.
        return save(image, File(getRootDirectory(), docType.docName), challenge)
    }

    suspend fun save(image: Bitmap, file: File, challenge: Challenge): Boolean {
        return withContext(Dispatchers.IO) {
            // Compares the uncompressed bitmap size, so a 1000x1000 ARGB_8888 image needs
            // 4,000,000 free bytes; lack of space throws rather than returning false.
            if (image.sizeOf() > remainingLocalStorage()) {
                throw WithoutFreeSpaceException()
            }
            // Only an IOException from writing or tagging turns into false; other exceptions
            // propagate to the caller.
            try {
                file.writeBytes(image.getByteArray())
                applyImageMetadata(file, challenge)
                true
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("TAG", "Não foi possível salvar a imagem")
                e.message?.let {
                    Log.d("TAG", it)
                }
                false
            }
        }
    }

    private fun applyImageMetadata(file: File, challenge: Challenge) {
        val integrityConfig = RemoteConfigsProvider.getIntegrityConfig()
        val keysConfig = integrityConfig?.integrityImageConfig
        keysConfig?.let { config ->
            if (config.isEnabled) {
                // The HMAC is keyed with challenge.value and taken over the file as written,
                // before setImageMetadata runs.
                val hash = file.toHmac(challenge.value)
                // The challenge entry stores challenge.base when present, otherwise
                // challenge.value.
                setImageMetadata(
                    file, listOf(
                        config.challengeMetadataKey to (challenge.base ?: challenge.value),
                        config.hashMetadataKey to hash
                    )
                )
            }
        }
    }

    fun getFile(name: String): File = File(getRootDirectory(), name)

    fun clear(docTypesToClear: List<DocType> = emptyList()): Boolean {
        val files = getRootDirectory().listFiles()
        val types = docTypesToClear.map { it.docName }
        if (!files.isNullOrEmpty()) {
            files.forEach { file ->
                val typeToDelete = types.find { file.name.startsWith(it) }

                // Files matching any listed docName prefix are deleted; the first failed delete
                // returns false and leaves later files, and the default empty list deletes
                // nothing.
                if ((typeToDelete != null) && !file.delete()) {
                    return false
                }
            }
        }

        return true
    }

    fun getAllSavedFiles(docType: DocType): Queue<File> {
        val queue: Queue<File> = LinkedList()
        // Matches by prefix, so numbered files from getFiles are included; queue order follows
        // listFiles, which guarantees no order.
        getRootDirectory().listFiles().forEach { file ->
            if (file.name.startsWith(docType.docName)) {
                queue.add(file)
            }
        }
        return queue
    }

    private fun Bitmap.getByteArray(): ByteArray {
        return ByteArrayOutputStream().apply {
            this@getByteArray.compress(Bitmap.CompressFormat.JPEG, 90, this)
        }.toByteArray()
    }

    private fun filePathFromDocType(docType: DocType) =
        File(getRootDirectory(), docType.docName).absolutePath

    //Method to get phone's remaining local storage
    private fun remainingLocalStorage(): Long {
        val stat = StatFs(Environment.getDataDirectory().path)
        stat.restat(Environment.getDataDirectory().path)

        // Converting to Long before multiplying keeps the byte count from overflowing Int:
        // 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000.
        return stat.blockSize.toLong() * stat.availableBlocks
    }

    private fun Bitmap.sizeOf(): Int {
        return if (Build.VERSION.SDK_INT >= 19) {
            allocationByteCount
        } else {
            byteCount
        }
    }

    private fun getRootDirectory(): File =
        context.getFileStreamPath("")
}
