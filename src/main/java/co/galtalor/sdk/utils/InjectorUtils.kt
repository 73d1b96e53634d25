/*
 * Hands out repositories, use cases, view model factories and the integrity manager, wiring each
 * to the same local stores held in its fields. init stores the auth token that every remote data
 * source and token-taking use case receives when it is built. Objects built before init get the
 * empty default and keep it, so init must come first. Each provide call builds new repository and
 * API client instances; only the stores and the token are shared.
 */
package co.galtalor.sdk.utils

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.galtalor.metrics.data.mapper.TechnicalMetricMapper
import co.galtalor.metrics.data.repository.MetricsRepositoryImpl
import co.galtalor.metrics.domain.repository.MetricsRepository
import co.galtalor.sdk.core.utils.NetworkUtils
import co.galtalor.sdk.data.api.GaltalorApiClient
import co.galtalor.sdk.data.datasources.local.FileKeysLocalDataSource
import co.galtalor.sdk.data.datasources.local.IntegrityImageLocalDataSource
import co.galtalor.sdk.data.datasources.local.IntegrityLocalDataSource
import co.galtalor.sdk.data.datasources.local.LivenessDataLocalDataSource
import co.galtalor.sdk.data.datasources.local.LocalFilesDataSourceImpl
import co.galtalor.sdk.data.datasources.remote.RemoteFilesDataSourceImpl
import co.galtalor.sdk.data.repositories.FilesRepositoryImpl
import co.galtalor.sdk.domain.repositories.FilesRepository
import co.galtalor.sdk.domain.usecases.DeleteFileKeyUseCase
import co.galtalor.sdk.domain.usecases.DeleteLocalFileUseCase
import co.galtalor.sdk.domain.usecases.GetChallengeUseCase
import co.galtalor.sdk.domain.usecases.GetBitmapUseCase
import co.galtalor.sdk.domain.usecases.GetDeviceIntegrityUseCase
import co.galtalor.sdk.domain.usecases.GetFileKeyUseCase
import co.galtalor.sdk.domain.usecases.GetLivenessDataUseCase
import co.galtalor.sdk.domain.usecases.GetNonceUseCase
import co.galtalor.sdk.domain.usecases.GetWaitTimeIntervalUseCase
import co.galtalor.sdk.domain.usecases.SaveDeviceIntegrityUseCase
import co.galtalor.sdk.domain.usecases.SaveFileKeyUseCase
import co.galtalor.sdk.domain.usecases.SaveFileUseCase
import co.galtalor.sdk.domain.usecases.SaveLivenessDataUseCase
import co.galtalor.sdk.domain.usecases.SaveLivenessFileUseCase
import co.galtalor.sdk.domain.usecases.SendFilesUseCase
import co.galtalor.sdk.integrity.IntegrityManager
import co.galtalor.sdk.integrity.IntegrityManagerImpl
import co.galtalor.sdk.presentation.digital_documents.viewmodels.steps.MultiStepVerificationViewModelImpl
import co.galtalor.sdk.presentation.digital_documents.viewmodels.upload.UploadDocumentViewModelImpl
import co.galtalor.sdk.presentation.document.camera.viewmodels.DocumentCaptureViewModelFactory
import co.galtalor.sdk.presentation.document.preview.viewmodels.DocumentPreviewViewModelFactory
import co.galtalor.sdk.presentation.liveness.camera.processor.LivenessProcessor
import co.galtalor.toolkit.core.data.device_id.datasource.UniqueIDDataSource
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds the SDK's objects. The session's local stores are single instances, shared by every
 * screen until the session is cleared.
 */
object InjectorUtils {
    /**
     * Subdirectory of the app's private files directory that holds the local files.
     */
    private const val FILES_DIRECTORY = "galtalor_sdk"

    /**
     * Read at each provide call, not at init, so only objects built after init carry the token.
     */
    private var authToken: String = ""
    private val integrityLocalDataSource = IntegrityLocalDataSource()
    private val integrityImageLocalDataSource = IntegrityImageLocalDataSource()
    private val fileKeysLocalDataSource = FileKeysLocalDataSource()
    private val livenessDataLocalDataSource = LivenessDataLocalDataSource()

    /**
     * Calling init again affects only objects built afterwards.
     */
    fun init(authToken: String) {
        this.authToken = authToken
    }

    /**
     * mkdirs runs on every call; it creates missing parents and does nothing if the directory
     * already exists. Its result is ignored, so a failed creation still returns the path.
     */
    fun filesDirectory(context: Context): File =
        File(context.filesDir, FILES_DIRECTORY).apply { mkdirs() }

    /**
     * Each call builds a new repository and local files source over the same directory, while the
     * four stores are the shared fields. Repositories from different calls therefore see the same
     * store contents.
     */
    fun provideFilesRepository(context: Context): FilesRepository = FilesRepositoryImpl(
        localDataSource = LocalFilesDataSourceImpl(filesDirectory(context)),
        integrityLocalDataSource = integrityLocalDataSource,
        remoteFilesDataSource = RemoteFilesDataSourceImpl(
            authToken,
            GaltalorApiClient.create(),
            GaltalorApiClient.create(),
            NetworkUtils(context.applicationContext),
            integrityImageLocalDataSource
        ),
        integrityImageDataSource = integrityImageLocalDataSource,
        fileKeysLocalDataSource = fileKeysLocalDataSource,
        livenessDataLocalDataSource = livenessDataLocalDataSource
    )

    fun provideSendFilesUseCase(app: Application, dispatcher: CoroutineDispatcher) =
        SendFilesUseCase(provideFilesRepository(app), dispatcher)

    fun provideDeleteLocalFileUseCase(app: Application, dispatcher: CoroutineDispatcher) =
        DeleteLocalFileUseCase(provideFilesRepository(app), dispatcher)

    fun provideMetricsRepository(): MetricsRepository =
        MetricsRepositoryImpl(GaltalorApiClient.create(), TechnicalMetricMapper())

    fun provideUniqueIDDataSource(app: Application) = UniqueIDDataSource(app)

    /**
     * The integrity use cases get the same integrity stores that the repositories receive, so what
     * this manager saves lands in the store FilesRepositoryImpl and RemoteFilesDataSourceImpl were
     * given.
     */
    fun provideIntegrityManager(sessionId: String, maximumOfAttempts: Int): IntegrityManager =
        IntegrityManagerImpl(
            getNonceUseCase = GetNonceUseCase(authToken, GaltalorApiClient.create()),
            getWaitTimeIntervalUseCase = GetWaitTimeIntervalUseCase(),
            saveDeviceIntegrityUseCase = SaveDeviceIntegrityUseCase(integrityLocalDataSource),
            getDeviceIntegrityUseCase = GetDeviceIntegrityUseCase(integrityLocalDataSource),
            getChallengeUseCase = GetChallengeUseCase(authToken, GaltalorApiClient.create(), integrityImageLocalDataSource),
            sessionId = sessionId,
            maximumOfAttempts = maximumOfAttempts
        )

    /**
     * The factory lambda runs only when the activity's ViewModelStore has no instance yet, so the
     * repository is built once per activity and reused across configuration changes.
     */
    fun provideMultiStepVerificationViewModel(activity: FragmentActivity): MultiStepVerificationViewModelImpl =
        ViewModelProvider(activity, factory { MultiStepVerificationViewModelImpl(provideFilesRepository(activity)) })
            .get(MultiStepVerificationViewModelImpl::class.java)

    /**
     * Each create call builds one repository and hands that same instance to the view model and
     * its three key use cases.
     */
    fun provideUploadDocumentViewModelFactory(activity: FragmentActivity): ViewModelProvider.Factory = factory {
        val repository = provideFilesRepository(activity)
        UploadDocumentViewModelImpl(
            repository,
            SaveFileKeyUseCase(repository),
            GetFileKeyUseCase(repository),
            DeleteFileKeyUseCase(repository)
        )
    }

    fun provideDocumentCaptureViewModelFactory(context: Context): ViewModelProvider.Factory =
        DocumentCaptureViewModelFactory(SaveFileUseCase(provideFilesRepository(context)))

    fun provideDocumentPreviewViewModelFactory(context: Context): ViewModelProvider.Factory =
        DocumentPreviewViewModelFactory(GetBitmapUseCase(provideFilesRepository(context)))

    /**
     * The liveness data store is the shared field, so data this processor saves is in the store
     * every repository receives.
     */
    fun provideLivenessProcessor(context: Context, listener: LivenessProcessor.Listener) = LivenessProcessor(
        listener,
        SaveLivenessFileUseCase(provideFilesRepository(context)),
        SaveLivenessDataUseCase(livenessDataLocalDataSource),
        GetLivenessDataUseCase(livenessDataLocalDataSource)
    )

    /**
     * The factory ignores modelClass and always returns what create builds, so it must be asked
     * only for that class; any other class fails at the call site with ClassCastException.
     */
    private fun factory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
}
