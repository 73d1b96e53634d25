package co.galtalor.sdk.core.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every SDK screen.
 */
abstract class GaltalorSdkActivity : AppCompatActivity()
