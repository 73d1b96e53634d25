/*
 * Steps of the device-integrity check: nonce and image-challenge requests to the backend, the
 * back-off between integrity token attempts, and local storage of the token. Both network use
 * cases turn any exception into Result.Error instead of throwing, so callers branch on the Result.
 * GetChallengeUseCase stores the challenge before it reports success, so a Success means the
 * challenge is already saved.
 */
package co.galtalor.sdk.domain.usecases

import co.galtalor.sdk.data.api.IntegrityEndpoints
import co.galtalor.sdk.data.datasources.local.IntegrityImageLocalDataSource
import co.galtalor.sdk.data.datasources.local.IntegrityLocalDataSource
import co.galtalor.sdk.data.datasources.remote.models.IntegrityNonce
import co.galtalor.sdk.domain.entities.DeviceIntegrity
import co.galtalor.sdk.domain.entities.Result

/**
 * Asks the backend for the Play Integrity nonce of the session.
 */
class GetNonceUseCase(private val authKey: String, private val endpoints: IntegrityEndpoints) {
    suspend operator fun invoke(sessionId: String, timestamp: String, packageName: String): Result<IntegrityNonce> =
        try {
            // Only the nonce field of the endpoint's response is kept, wrapped again in
            // IntegrityNonce.
            Result.Success(IntegrityNonce(endpoints.getNonce(authKey, sessionId, timestamp, packageName).nonce))
        } catch (e: Exception) {
            Result.Error(e)
        }
}

/**
 * Fetches the session's image challenge and stores it for the photos saved next.
 */
class GetChallengeUseCase(
    private val authKey: String,
    private val endpoints: IntegrityEndpoints,
    private val integrityImageLocalDataSource: IntegrityImageLocalDataSource
) {
    suspend operator fun invoke(sessionId: String, timestamp: String, packageName: String): Result<Unit> =
        try {
            // If save throws, the catch below turns it into Result.Error as well, even though the
            // request itself succeeded.
            integrityImageLocalDataSource.save(endpoints.getChallenge(authKey, sessionId, timestamp, packageName))
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
}

/**
 * Wait before an integrity token request: none at first, then doubling from one second.
 */
class GetWaitTimeIntervalUseCase {
    /**
     * Worked values: attempts of 0 or less give 0 ms, 1 gives 1000, 2 gives 2000, and 3 gives
     * 4000, which is 1000 shifted left by two.
     */
    operator fun invoke(attempts: Int): Long = if (attempts <= 0) 0L else 1000L shl (attempts - 1)
}

class SaveDeviceIntegrityUseCase(private val integrityLocalDataSource: IntegrityLocalDataSource) {
    operator fun invoke(deviceIntegrity: DeviceIntegrity) = integrityLocalDataSource.save(deviceIntegrity)
}

/**
 * True once an integrity token has been stored for the session.
 */
class GetDeviceIntegrityUseCase(private val integrityLocalDataSource: IntegrityLocalDataSource) {
    operator fun invoke(): Boolean = integrityLocalDataSource.hasIntegrityToken()
}
