/*
 * In-memory holder of the session's integrity verdict, handed out as a Result rather than as a
 * nullable value.
 */
package co.galtalor.sdk.data.datasources.local

import co.galtalor.sdk.domain.entities.DeviceIntegrity
import co.galtalor.sdk.domain.entities.Result

/**
 * The session's Play Integrity verdict, kept until the session is cleared.
 */
class IntegrityLocalDataSource {
    private var deviceIntegrity: DeviceIntegrity? = null

    fun getDeviceIntegrity(): Result<DeviceIntegrity> =
        deviceIntegrity?.let { Result.Success(it) } ?: Result.Error(IllegalStateException("No device integrity"))

    fun save(deviceIntegrity: DeviceIntegrity) {
        this.deviceIntegrity = deviceIntegrity
    }

    /**
     * Returns false both before any save and when the saved verdict carries only error codes.
     */
    fun hasIntegrityToken(): Boolean = deviceIntegrity?.integrityToken != null

    fun clear() {
        deviceIntegrity = null
    }
}
