/*
 * Shared Robolectric helpers: a stub backend for the SDK's API client, a wait that runs the main
 * looper, and a file pick answered by an in-process content provider that serves given PDF bytes.
 */
package co.galtalor

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.stubserver.GaltalorStubServer
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the SDK backend stand-in and points the SDK's base URL at it.
 */
fun startStubBackend(): GaltalorStubServer =
    GaltalorStubServer.start().also { GaltalorApiClient.baseUrl = it.baseUrl() }

/**
 * Runs the main looper (where network callbacks land) until the condition holds.
 */
fun idleUntil(condition: () -> Boolean) = com.rendatix.stubserver.idleUntil(10_000, condition)

/**
 * The user picks this PDF in the device's file picker, which the screen asked for.
 */
fun pickPdf(screen: Activity, pdf: String) {
    // The companion holds the bytes, so whichever provider instance Robolectric creates serves
    // them; they persist between tests until replaced.
    PdfProvider.content = pdf.toByteArray()
    // Registers the provider under AUTHORITY so the content URI below resolves to it.
    Robolectric.setupContentProvider(PdfProvider::class.java, PdfProvider.AUTHORITY)
    // Takes the activity the screen started for a result; the assert fails the test if the screen
    // did not start a content picker.
    val picker = shadowOf(screen).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
    // Answers as a picker would, with RESULT_OK and a content URI; the provider ignores the URI's
    // path.
    shadowOf(screen).receiveResult(
        picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://${PdfProvider.AUTHORITY}/cnh.pdf"))
    )
}

/**
 * The device's document provider, which serves the picked PDF.
 */
class PdfProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Returns one row for any URI, with the name cnh.pdf and the current byte count.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            addRow(arrayOf<Any>("cnh.pdf", content.size))
        }

    override fun getType(uri: Uri) = "application/pdf"

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Each open writes the bytes to a new temporary file and opens it read-only, whatever mode
        // was asked for.
        val file = File.createTempFile("cnh", ".pdf").apply { writeBytes(content) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Writes are refused: no URI and zero rows changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "co.galtalor.test.pdf"
        var content = ByteArray(0)
    }
}
