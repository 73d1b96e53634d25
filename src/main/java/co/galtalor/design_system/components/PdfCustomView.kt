/*
 * Shows a PDF inside this layout in one of three forms: a zoomable preview, a small preview with
 * the file name, or a not-available message with the name. Each form inflates its own layout and
 * attaches it as a child of this view, so every call adds one more child. Both previews get their
 * image from transformUriToPdfBitmap, which draws only the first page. Long names in the small
 * preview are shortened by normalizePdfName.
 */
package co.galtalor.design_system.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import co.galtalor.toolkit.databinding.PdfPreviewNotAvailableBinding
import co.galtalor.toolkit.databinding.SimplePdfVisualizerBinding
import co.galtalor.toolkit.databinding.ZoomablePdfVisualizerBinding
import co.galtalor.toolkit.R

internal class PdfCustomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var zoomablePdfVisualizerBinding: ZoomablePdfVisualizerBinding
    private lateinit var simplePdfVisualizerBinding: SimplePdfVisualizerBinding
    private lateinit var notAvailableBinding: PdfPreviewNotAvailableBinding

    fun setZoomablePdfVisualize(uri: Uri?, activity: FragmentActivity){
        zoomablePdfVisualizerBinding = ZoomablePdfVisualizerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // A null uri, or one the content resolver cannot open, gives a null bitmap and leaves the
        // image view empty.
        zoomablePdfVisualizerBinding.zoomablePdfViewer.setImageBitmap(
            transformUriToPdfBitmap(activity, uri)
        )
    }

    fun setSimplePdfVisualize(uri: Uri?, pdfName: String?, activity: FragmentActivity){
        simplePdfVisualizerBinding =
            SimplePdfVisualizerBinding.inflate(LayoutInflater.from(context), this, true)

        simplePdfVisualizerBinding.simplePdfViewer.setImageBitmap(
            transformUriToPdfBitmap(activity, uri)
        )

        simplePdfVisualizerBinding.simplePdfViewer.isEnabled =
            false

        // A null name leaves the name text as the layout defines it. Names longer than 19
        // characters are shortened and passed as the argument of a string resource, while shorter
        // names are shown as given.
        pdfName?.let {
            if (pdfName.length > 19) {
                simplePdfVisualizerBinding.txtPdfSimpleName.text =
                    activity.getString(
                        R.string.galtalor_sdk_document_name_with_pdf_extension,
                        normalizePdfName(pdfName)
                    )
            } else {
                simplePdfVisualizerBinding.txtPdfSimpleName.text = pdfName
            }
        }
    }

    fun setNotAvailablePdfVisualize(pdfName: String?){
        notAvailableBinding =
            PdfPreviewNotAvailableBinding.inflate(LayoutInflater.from(context), this, true)
        notAvailableBinding.txtPdfPreviewNotAvailableName.text = pdfName
    }

    // Renders the first page of the PDF into a bitmap
    private fun transformUriToPdfBitmap(activity: FragmentActivity, uri: Uri?): Bitmap? =
        uri?.let {
            // The return inside this inline lambda exits transformUriToPdfBitmap with the bitmap.
            // If openFileDescriptor returns null, the let chain gives null instead.
            activity.contentResolver.openFileDescriptor(it, "r")?.let { fileDescriptor ->
                val pdfRenderer = PdfRenderer(fileDescriptor)
                val page = pdfRenderer.openPage(0)
                // The bitmap takes the page's own width and height, so a 612 by 792 page becomes a
                // 612 by 792 bitmap at four bytes per pixel.
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // PdfRenderer allows only one open page at a time, so the page is closed before
                // the renderer.
                page.close()
                pdfRenderer.close()
                return bitmap
            }
        }

    // Shortens the name by replacing characters 6 to 8 with "..." and keeping the first 15 characters
    private fun normalizePdfName(pdfName: String): String {
        // Take the name abcdefghijklmnopqrstu: deleting indices 6 to 8 gives abcdefjklmnopqrstu,
        // inserting "..." gives abcdef...jklmnopqrstu, and the first 15 characters are
        // abcdef...jklmno. The length stays the same before the substring, and callers pass only
        // names over 19 characters, so substring never runs past the end.
        return StringBuffer(pdfName)
            .delete(SIXTH_CHAR, NINTH_CHAR)
            .insert(SIXTH_CHAR, "...")
            .substring(ZERO_CHARS, FIFTEEN_CHARS)
    }

    companion object {
        private const val SIXTH_CHAR = 6
        private const val NINTH_CHAR = 9
        private const val FIFTEEN_CHARS = 15
        private const val ZERO_CHARS = 0
        private const val NINETEEN_CHARS = 19
    }
}
