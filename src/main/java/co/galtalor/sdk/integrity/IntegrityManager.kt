/*
 * Single entry point for starting the device-integrity check from an Android Context.
 */
package co.galtalor.sdk.integrity

import android.content.Context

interface IntegrityManager {
    fun startIntegrity(context: Context)
}
