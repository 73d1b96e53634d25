/*
 * Robolectric shadows for PdfRenderer and its pages. The constructors do nothing, so no descriptor
 * is read and any bytes pass as a PDF. Every page reports 60 by 80 and leaves the target bitmap
 * untouched.
 */
package co.galtalor.sdk.presentation.digital_documents

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The platform's PDF renderer is native (pdfium), which the JVM lacks: a one-page document whose
 * page renders blank.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) = Unit

    /**
     * Builds a real Page whose constructor ShadowPage turns into a no-op, owned by the real
     * renderer; any index is accepted.
     */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, realRenderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    protected fun close() = Unit

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

        @Implementation
        protected fun getWidth() = 60

        @Implementation
        protected fun getHeight() = 80

        /**
         * Does nothing, so the bitmap keeps whatever pixels it was created with.
         */
        @Implementation
        protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = Unit

        @Implementation
        protected fun close() = Unit
    }
}
