/*
 * Stores document images as JPEG files in a root directory and reads them back, naming each file
 * after its document type. save checks free space, writes the compressed bitmap, and then tags the
 * file through applyImageMetadata. The tags are an optional bounding box and, when the remote
 * integrity config is enabled, the challenge and an HMAC. getFiles, getAllSavedFiles and clear
 * select files by the type's docName, using either an index suffix or a prefix match.
 */
package co.galtalor.sdk.data.datasources.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.StatFs

import co.galtalor.sdk.core.extensions.setImageMetadata
import co.galtalor.sdk.core.extensions.toHmac
import co.galtalor.sdk.core.utils.log.GaltalorLogger
import co.galtalor.sdk.domain.exceptions.DocumentNotFoundException
import co.galtalor.sdk.domain.exceptions.WithoutFreeSpaceException
import co.galtalor.toolkit.core.DocType

import data.RemoteConfigsProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalFilesDataSourceImpl(
    private val rootDirectory: File, private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : LocalFilesDataSource {
    private companion object {
        const val DECIMAL_SCALE = 8
        const val BOUNDING_BOX_METADATA_KEY = "SpectralSensitivity" // EXIF tag reused to carry the bounding box
    }

    /**
     * Builds File objects named docName-0 to docName-(numberOfFiles-1) without checking that they
     * exist. For example, 2 gives docName-0 and docName-1, and zero or less gives an empty queue.
     */
    override fun getFiles(docType: DocType, numberOfFiles: Int): Queue<File> = LinkedList<File>().apply {
        for (index in 0 until numberOfFiles) {
            val docName = docType.docName + "-" + index
            add(File(rootDirectory, docName))
        }
    }

    /**
     * Reads rootDirectory/docName, with no index suffix, as a mutable bitmap. Every failure,
     * including a null decode, ends as DocumentNotFoundException after any message is logged.
     */
    override fun getBitmap(docType: DocType): Bitmap {
        val options = BitmapFactory.Options()
        options.inMutable = true
        return try {
            // decodeFile returns null rather than throwing for a missing file, so a null result is
            // reported as DocumentNotFoundException too.
            BitmapFactory.decodeFile(filePathFromDocType(docType), options) ?: throw DocumentNotFoundException()
        } catch (error: Exception) {
            error.message?.let {
                GaltalorLogger.log("DocumentError", it)
            }
            throw DocumentNotFoundException()
        }
    }

    override suspend fun save(image: Bitmap, name: String, challenge: Challenge, boundingBox: String?): Boolean = withContext(dispatcher) {
        // Compares the bitmap's in-memory size, not its JPEG size, with free bytes on the data
        // partition. The throw happens before the try, so it reaches the caller.
        if (image.size > remainingLocalStorage()) throw WithoutFreeSpaceException()

        return@withContext try {
            // name is used as the path itself and is not joined to rootDirectory as in getFile.
            // Only IOException turns into false; other exceptions propagate.
            File(name).apply {
                writeBytes(image.byteArray)
                applyImageMetadata(file = this, challenge = challenge, boundingBox = boundingBox)
            }
            true
        } catch (ex: IOException) {
            ex.printStackTrace()
            GaltalorLogger.log("TAG", "Não foi possível salvar a imagem")
            ex.message?.let { GaltalorLogger.log("TAG", it) }
            false
        }
    }

    private fun applyImageMetadata(file: File, challenge: Challenge, boundingBox: String? = null) {
        val metadata: MutableList<Pair<String, String>> = mutableListOf()

        boundingBox?.let { metadata.add(BOUNDING_BOX_METADATA_KEY to boundingBox) }

        RemoteConfigsProvider.integrityConfig?.integrityImageConfig?.let { config ->
            if (!config.isEnabled) return@let
            // Taken from the written file before setImageMetadata is called, keyed with
            // challenge.value.
            val hmacHash = file.toHmac(challenge.value)
            // Stores the base when present, otherwise the value that keyed the HMAC.
            val challengeInMetadata = challenge.base ?: challenge.value
            metadata.addAll(
                listOf(
                    config.challengeMetadataKey to challengeInMetadata,
                    config.hashMetadataKey to hmacHash
                )
            )
        }

        // Runs even with an empty list, which happens when there is no bounding box and integrity
        // is disabled or unconfigured.
        file.setImageMetadata(list = metadata)
    }

    override fun getFile(name: String): File = File(rootDirectory, name)
    /**
     * Deletes files whose names start with any given docName. The default empty list deletes
     * nothing and returns true. The first failed delete returns false, and earlier deletions stay
     * done.
     */
    override fun clear(docTypesToClear: List<DocType>): Boolean {
        val filesPrefixToClear = docTypesToClear.map { it.docName }

        rootDirectory.listFiles()?.takeIf { it.isNotEmpty() }?.forEach { file ->
            val shouldDeleteFile = filesPrefixToClear.any { file.name.startsWith(it) }

            if (shouldDeleteFile && !file.delete()) return false
        }
        return true
    }

    /**
     * Prefix match, so indexed docName-N files are included. The order follows listFiles, and a
     * missing or empty directory gives an empty queue.
     */
    override fun getAllSavedFiles(docType: DocType): Queue<File> {
        return LinkedList<File>().apply {
            rootDirectory.listFiles()?.takeIf {
                it.isNotEmpty()
            }?.forEach {
                if (it.name.startsWith(docType.docName)) add(it)
            }
        }
    }

    private val Bitmap.byteArray: ByteArray
        get() = ByteArrayOutputStream().run {
            compress(Bitmap.CompressFormat.JPEG, 90, this)
            this.toByteArray()
        }

    private fun filePathFromDocType(docType: DocType): String = File(rootDirectory, docType.docName).absolutePath

    /**
     * Bytes available to the app on the data partition, computed as available blocks times block
     * size after restat refreshes the counts.
     */
    private fun remainingLocalStorage(): Long {
        val statFs = StatFs(Environment.getDataDirectory().path)
        statFs.restat(Environment.getDataDirectory().path)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) statFs.blockSizeLong * statFs.availableBlocksLong
        else statFs.blockSize.toLong() * statFs.availableBlocks.toLong()
    }

    private val Bitmap.size: Int
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) byteCount else allocationByteCount
}
