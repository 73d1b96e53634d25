/*
 * Compared by name with the string in SdkConfig.debugLoggingLevel.
 */
package co.galtalor.sdk.core.utils.log

/**
 * NONE logs nothing, ERROR only errors, DEBUG every SDK message.
 */
enum class LoggingLevel {
    NONE,
    ERROR,
    DEBUG
}
