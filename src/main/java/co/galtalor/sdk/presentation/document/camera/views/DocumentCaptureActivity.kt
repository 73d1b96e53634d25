package co.galtalor.sdk.presentation.document.camera.views

import android.content.Context
import android.content.Intent
import co.galtalor.sdk.core.base.GaltalorSdkActivity
import co.galtalor.sdk.domain.entities.GaltalorDocument

/**
 * The document camera screen (its capture is the camera part of the SDK, still to come); it is
 * started with the requested document.
 */
class DocumentCaptureActivity : GaltalorSdkActivity() {
    companion object {
        const val EXTRA_DOCUMENT = "galtalor_document"

        fun getIntent(context: Context, document: GaltalorDocument): Intent =
            Intent(context, DocumentCaptureActivity::class.java).putExtra(EXTRA_DOCUMENT, document)
    }
}
