package co.galtalor.toolkit

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import co.galtalor.idleUntil
import co.galtalor.sdk.presentation.digital_documents.view.select_document.DigitalDocumentManagerActivity
import co.galtalor.startStubBackend
import co.galtalor.toolkit.flow.core.Flow
import data.RemoteConfigsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GaltaLorToolkitStartFlowTest {

    @Test
    fun startFlowLoadsTheRemoteConfigsThenOpensTheDocumentChoice() {
        val backend = startStubBackend()
        GaltaLorToolkit.getInstance().init(ApplicationProvider.getApplicationContext<Application>(), "test-token")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        GaltaLorToolkit.getInstance().startFlow(host, Flow.DOC)

        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(DigitalDocumentManagerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(GaltaLorToolkit.GALTALOR_REQUEST, started.requestCode)
        assertTrue(RemoteConfigsProvider.digitalDocumentFlag)
        backend.stop()
    }
}
