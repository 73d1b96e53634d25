package co.galtalor.toolkit.core

/**
 * Host app and device description sent with remote-config requests and quality metrics.
 */
data class GeneralMetrics(
    val appId: String,
    val appVersion: String,
    val appName: String,
    val devicePlatform: String,
    val deviceBrand: String,
    val deviceModel: String,
    val osVersion: String,
    val sdkVersion: String
)
