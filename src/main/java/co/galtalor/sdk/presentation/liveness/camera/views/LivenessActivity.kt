package co.galtalor.sdk.presentation.liveness.camera.views

import android.content.Context
import android.content.Intent
import co.galtalor.sdk.core.base.GaltalorSdkActivity

/**
 * The selfie (liveness) camera screen (its capture is the camera part of the SDK, still to come).
 */
class LivenessActivity : GaltalorSdkActivity() {
    companion object {
        fun getIntent(context: Context): Intent = Intent(context, LivenessActivity::class.java)
    }
}
