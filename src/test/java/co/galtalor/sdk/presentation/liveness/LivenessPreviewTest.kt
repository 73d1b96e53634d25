package co.galtalor.sdk.presentation.liveness

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import co.galtalor.loadRemoteConfigs
import co.galtalor.sdk.domain.usecases.SaveLivenessFileUseCase
import co.galtalor.sdk.presentation.liveness.preview.viewmodels.LivenessPreviewViewModelImpl
import co.galtalor.sdk.utils.InjectorUtils
import co.galtalor.toolkit.core.DocType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class LivenessPreviewTest {
    @Test
    fun thePreviewPlaysTheSavedSelfiesInTurn() {
        val app: Application = ApplicationProvider.getApplicationContext()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        loadRemoteConfigs("""{"remote_configs":{}}""")
        val repository = InjectorUtils.provideFilesRepository(app)
        val save = SaveLivenessFileUseCase(repository)
        runBlocking {
            save(solid(Color.RED), true, 0, null)
            save(solid(Color.BLUE), false, 0, null)
        }
        val paths = listOf(DocType.LIVENESS_FRAME_SERIOUS, DocType.LIVENESS_FRAME_SMILE)
            .map { repository.getFiles(it, 1).last().absolutePath }
        val viewModel = LivenessPreviewViewModelImpl()
        val shown = mutableListOf<String>()
        viewModel.currentImageBitmap.observeForever { bitmap ->
            val centre = bitmap?.getPixel(bitmap.width / 2, bitmap.height / 2) ?: return@observeForever
            shown.add(if (Color.red(centre) > Color.blue(centre)) "red" else "blue")
        }

        viewModel.startImagesAnimation(paths, 40, 40)
        repeat(3) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

        assertEquals(listOf("red", "blue", "red"), shown)
    }

    private fun solid(color: Int) = Bitmap.createBitmap(IntArray(80 * 80) { color }, 80, 80, Bitmap.Config.ARGB_8888)
}
