/*
 * Exercises GaltaLorToolkit.send against the backend from startStubBackend, reporting through a
 * RequestResponse object that keeps the success token or the failure message. Each test starts
 * from a fresh backend and an emptied files directory, so only captures saved in that test are
 * sent. idleUntil then waits for either callback.
 */
package co.galtalor.toolkit

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import co.galtalor.idleUntil
import co.galtalor.sdk.core.session.SessionService
import co.galtalor.sdk.data.datasources.local.Challenge
import co.galtalor.sdk.data.datasources.local.LocalFilesDataSourceImpl
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.startStubBackend
import co.galtalor.stubserver.GaltalorStubServer
import co.galtalor.toolkit.core.RequestResponse
import co.galtalor.toolkit.flow.core.SendType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class GaltaLorToolkitSendTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backend: GaltalorStubServer
    /**
     * onSuccess's message is kept as the token; progress updates are ignored.
     */
    private val response = object : RequestResponse {
        var token: String? = null
        var failure: String? = null
        override fun onSuccess(message: String) { token = message }
        override fun onProgress(progress: Float) = Unit
        override fun onFailure(message: String) { failure = message }
    }

    @Before
    fun setUp() {
        backend = startStubBackend()
        // Removes captures from earlier tests before init.
        InjectorUtils.filesDirectory(app).deleteRecursively()
        GaltaLorToolkit.getInstance().init(app, "test-token")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sendUploadsTheSessionsCapturesAndReportsTheToken() {
        val directory = InjectorUtils.filesDirectory(app)
        // Reports 1000 free blocks on the data directory, so the save below sees free space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000)
        runBlocking {
            // Saves one capture named cnh-0 directly through the local data source.
            LocalFilesDataSourceImpl(directory).save(
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), File(directory, "cnh-0").path, Challenge("")
            )
        }
        // Read before sending, since a successful send moves to a new session id, which is checked
        // at the end.
        val session = SessionService.getSessionId()

        GaltaLorToolkit.getInstance().send(response, SendType.DOCUMENT)

        idleUntil { response.token != null || response.failure != null }
        assertNull(response.failure)
        // The backend lists the upload under the capture's name with a file_ prefix.
        assertEquals(listOf("file_cnh-0"), backend.filesOf(session))
        // a successful send clears the session's captures
        idleUntil { !File(directory, "cnh-0").exists() }
        assertFalse(SessionService.getSessionId() == session)
    }

    @Test
    fun sendWithoutCapturesReportsTheBackendsRefusal() {
        // Nothing is saved, so the backend refuses with an HTTP 400, onFailure gets a message
        // naming it, and no token is set.
        GaltaLorToolkit.getInstance().send(response, SendType.ALL)

        idleUntil { response.token != null || response.failure != null }
        assertNull(response.token)
        assertTrue(response.failure!!.contains("400"))
    }
}
