/*
 * Carries the integrity result to the upload, turning the snake_case constructor arguments into
 * camelCase properties.
 */
package co.galtalor.sdk.domain.entities

/**
 * The Play Integrity outcome of a session: the token, or the SDK's error code and Play's own.
 */
class DeviceIntegrity(
    package_name: String?,
    error_code: Int?,
    token: String?,
    integrity_error_code: Int?
) {
    val packageName: String? = package_name
    val errorCode: Int? = error_code
    val integrityToken: String? = token
    val integrityErrorCode: Int? = integrity_error_code

    /**
     * Shows whether a token exists without printing the token itself.
     */
    override fun toString() =
        "DeviceIntegrity(packageName=$packageName, errorCode=$errorCode, " +
            "hasToken=${integrityToken != null}, integrityErrorCode=$integrityErrorCode)"
}
