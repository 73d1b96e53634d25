/*
 * Both read system state at call time; nothing is cached.
 */
package com.rendatix.driver.base.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.Fragment

/**
 * Truncates: 45 px at density 2.0 gives 22 dp, using the system display metrics.
 */
fun Int.getPxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Fragment.vibratePhone(milliseconds: Long) {
    // A detached fragment has no context, so nothing vibrates and nothing throws.
    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(milliseconds)
    }
}
