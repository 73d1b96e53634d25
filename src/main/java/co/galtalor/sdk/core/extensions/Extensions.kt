/*
 * Shared SDK helpers: a two-button popup, intent and request-body builders, EXIF writing and HMAC
 * for saved photos, and reading the backend's error body from a failed Retrofit call. They are
 * free functions and extensions with no shared state, so each one stands alone.
 */
package co.galtalor.sdk.core.extensions

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import co.galtalor.sdk.data.api.util.PayloadSubCategory
import co.galtalor.toolkit.core.DocType
import co.galtalor.toolkit.databinding.PopupSelectPositiveOrNegativeBinding
import com.google.gson.Gson
import java.io.File
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Shows the two-button popup and hands back its negative and positive buttons and the dialog.
 */
fun popUpDialogAction(context: Context, title: String, body: String): Triple<Button, Button, Dialog> {
    val binding = PopupSelectPositiveOrNegativeBinding.inflate(LayoutInflater.from(context))
    binding.txtTitlePopupNavigation.text = title
    binding.txtDescPopupNavigation.text = body
    val dialog = AlertDialog.Builder(context).setView(binding.root).create()
    // The dialog is already showing when it is returned; the caller wires the two buttons and
    // dismisses it through the returned dialog.
    dialog.show()
    return Triple(binding.btnPopupNegativeAction, binding.btnPopupPositiveAction, dialog)
}

/**
 * Puts an enum that is both Parcelable and Serializable as its Parcelable form.
 */
fun Intent.putParcelableExtra(key: String, value: Parcelable): Intent = putExtra(key, value)

/**
 * Reads the whole document behind the uri; null when it cannot be opened.
 */
fun ContentResolver.readAsRequestBody(uri: Uri): RequestBody? =
    openInputStream(uri)?.use { stream ->
        RequestBody.create(MediaType.parse(getType(uri) ?: "application/pdf"), stream.readBytes())
    }

/**
 * Writes each (EXIF tag, value) pair into the JPEG file.
 */
fun File.setImageMetadata(list: List<Pair<String, String>>) {
    // An empty list returns before the file is opened, so the image is not rewritten.
    if (list.isEmpty()) return
    val exif = ExifInterface(absolutePath)
    list.forEach { (tag, value) -> exif.setAttribute(tag, value) }
    // Nothing reaches the file until this call, which rewrites it with all the tags at once.
    exif.saveAttributes()
}

/**
 * Hex HMAC-SHA256 of the file's bytes under the challenge key.
 */
fun File.toHmac(key: String): String {
    val mac = Mac.getInstance(HMAC_ALGORITHM)
    // The key is the string's UTF-8 bytes, used as they are.
    mac.init(SecretKeySpec(key.toByteArray(), HMAC_ALGORITHM))
    // Each byte becomes two lowercase hex digits, so the 32-byte digest gives a 64-character
    // string; for a Byte, %02x prints -1 as ff rather than as a negative number.
    return mac.doFinal(readBytes()).joinToString("") { "%02x".format(it) }
}

fun String.toRequestBody(): RequestBody = RequestBody.create(MediaType.parse("text/plain"), this)

/**
 * The backend's error body ({"errorName": ...}) of a failed request; empty for other failures.
 * The body is read from a copy of its buffer, so it can be asked for again.
 */
val Throwable.throwableErrorBody: ErrorBody
    get() = (this as? HttpException)?.response()?.errorBody()?.source()?.let { source ->
        runCatching {
            // Buffers the whole body first; any read or parse failure inside runCatching ends in
            // ErrorBody(null).
            source.request(Long.MAX_VALUE)
            Gson().fromJson(source.buffer().clone().readUtf8(), ErrorBody::class.java)
        }.getOrNull()
    } ?: ErrorBody(null)

data class ErrorBody(val errorName: String?)

fun toDocType(subCategory: PayloadSubCategory): DocType = subCategory.docType

@JvmName("subCategoryToDocType")
fun PayloadSubCategory.toDocType(): DocType = docType

private const val HMAC_ALGORITHM = "HmacSHA256"
