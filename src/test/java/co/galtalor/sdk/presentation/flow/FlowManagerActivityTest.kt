/*
 * Drives FlowManagerActivity through its steps by clicking its single flow button and answering
 * each screen it starts. Robolectric's shadow records every startActivityForResult, so the test
 * checks the target class and request code, then feeds a result back with receiveResult, which
 * moves the activity to its next step and relabels the button. The complete flow runs document,
 * liveness and send in order and finishes with the token. The document flow starts from a chooser
 * and goes straight to send.
 */
package co.galtalor.sdk.presentation.flow

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import co.galtalor.sdk.core.SdkConfig
import co.galtalor.sdk.domain.entities.GaltalorDocumentStep
import co.galtalor.sdk.presentation.document.camera.views.DocumentCaptureActivity
import co.galtalor.sdk.presentation.flow.manager.views.FlowManagerActivity
import co.galtalor.sdk.presentation.flow.selector.DocumentSelectorActivity
import co.galtalor.sdk.presentation.liveness.camera.views.LivenessActivity
import co.galtalor.sdk.presentation.send.SendActivity
import co.galtalor.toolkit.GaltaLorToolkit
import co.galtalor.toolkit.R
import co.galtalor.toolkit.flow.core.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowManagerActivityTest {

    @Test
    fun completeFlowWalksDocumentLivenessAndSendThenFinishesWithTheToken() {
        // Both tutorials are turned off, and the first click is expected to open the capture
        // screen itself.
        SdkConfig.showDocumentTutorial = false
        SdkConfig.showLivenessTutorial = false
        val intent = FlowManagerActivity.getIntent(
            ApplicationProvider.getApplicationContext(), Flow.COMPLETE, GaltalorDocumentStep.CNH
        )
        val activity = Robolectric.buildActivity(FlowManagerActivity::class.java, intent).setup().get()
        val button = activity.findViewById<Button>(R.id.galtalorFlowButton)

        // Each entry holds the expected screen, its request code, and the button label shown
        // before the click that opens it.
        val steps = listOf(
            Triple(DocumentCaptureActivity::class.java, 3, R.string.galtalor_flow_step_doc),
            Triple(LivenessActivity::class.java, 5, R.string.galtalor_flow_step_liveness),
            Triple(SendActivity::class.java, 120, R.string.galtalor_flow_step_send)
        )
        // Every step is answered with this same intent, so the finishing result must carry
        // "token-1".
        val token = Intent().putExtra(GaltaLorToolkit.TOKEN, "token-1")
        steps.forEach { (screen, requestCode, label) ->
            assertEquals(activity.getString(label), button.text.toString())
            button.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(screen.name, started.intent.component!!.className)
            assertEquals(requestCode, started.requestCode)
            // Returning RESULT_OK advances the flow; the next pass of the loop checks the
            // relabelled button.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, token)
        }

        // After the send step's result, the activity finishes by itself with RESULT_OK and the
        // token.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("token-1", shadowOf(activity).resultIntent.getStringExtra(GaltaLorToolkit.TOKEN))
    }

    @Test
    fun documentFlowChoosesTheDocumentSkipsLivenessAndSendsTheChosenDocument() {
        val intent = FlowManagerActivity.getIntent(
            ApplicationProvider.getApplicationContext(), Flow.DOC, GaltalorDocumentStep.CHOOSE
        )
        val activity = Robolectric.buildActivity(FlowManagerActivity::class.java, intent).setup().get()
        val button = activity.findViewById<Button>(R.id.galtalorFlowButton)

        button.performClick()
        // With CHOOSE as the starting step, the first click opens the document selector rather
        // than a capture screen.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DocumentSelectorActivity::class.java.name, chooser.intent.component!!.className)
        assertEquals(145, chooser.requestCode)
        // The selector answers with choice 10 under DOC_CHOOSE.
        shadowOf(activity).receiveResult(
            chooser.intent, Activity.RESULT_OK, Intent().putExtra(DocumentSelectorActivity.DOC_CHOOSE, 10)
        )

        // The DOC flow skips liveness, so the next label is already the send step.
        assertEquals(activity.getString(R.string.galtalor_flow_step_send), button.text.toString())
        button.performClick()
        val send = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SendActivity::class.java.name, send.intent.component!!.className)
        // The send screen gets the step derived from the selector's answer: choice 10 is expected
        // to arrive as RG.
        assertEquals(GaltalorDocumentStep.RG, send.intent.getSerializableExtra("doc_step"))
    }
}
