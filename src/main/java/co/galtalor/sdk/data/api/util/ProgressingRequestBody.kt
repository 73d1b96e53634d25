/*
 * Streams a file as a JPEG-typed OkHttp request body, telling the listener how many bytes each
 * chunk holds as it is copied to the sink.
 */
package co.galtalor.sdk.data.api.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

internal class ProgressingRequestBody(private val file: File, private val mProgressListener: ProgressListener) : RequestBody() {

    override fun contentType(): MediaType? {
        return MediaType.parse("image/jpeg")
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val b = ByteArray(2048)

        FileInputStream(file).use { fis ->
            var read: Int = -1

            // Reports each chunk's size, not a running total, before writing it; a 5000-byte file
            // read in full buffers gives 2048, 2048, 904.
            while ({ read = fis.read(b); read }() != -1) {
                mProgressListener.onProgress(read)
                sink.write(b, 0, read)
            }
        }
    }

    interface ProgressListener {
        fun onProgress(progress: Int)
    }
}
