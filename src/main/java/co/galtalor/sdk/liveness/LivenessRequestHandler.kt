/*
 * Builds the selfie-capture intent and starts it for a result, from either an Activity or a
 * Fragment, with the caller's request code. When SdkConfig.showLivenessTutorial is on, the
 * tutorial screen starts instead and carries the capture intent, the liveness document type and
 * the request code as extras.
 */
package co.galtalor.sdk.liveness

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import co.galtalor.sdk.core.SdkConfig
import co.galtalor.sdk.presentation.liveness.camera.views.LivenessActivity
import co.galtalor.sdk.presentation.tutorial.TutorialActivity
import co.galtalor.toolkit.core.DocType

/**
 * Starts the selfie capture, after its tutorial when enabled.
 */
object LivenessRequestHandler {

    fun request(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(intentFor(activity, requestCode), requestCode)
    }

    fun request(fragment: Fragment, requestCode: Int) {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        fragment.startActivityForResult(intentFor(fragment.requireContext(), requestCode), requestCode)
    }

    private fun intentFor(context: Context, requestCode: Int): Intent {
        val captureIntent = LivenessActivity.getIntent(context)
        if (!SdkConfig.showLivenessTutorial) return captureIntent
        return Intent(context, TutorialActivity::class.java)
            .putExtra(TutorialActivity.EXTRA_CAPTURE_INTENT, captureIntent)
            .putExtra("document_type", DocType.LIVENESS_FRAME_SERIOUS)
            .putExtra("requestCode", requestCode)
    }
}
