/*
 * Window and view helpers for screen setup. For shared elements, the calling screen puts
 * TextResizeData into the intent under each view's transition name. setupSharedElements gives each
 * such TextView that old size at the start and its own size back at the end, so
 * TextResizeTransition animates between the two.
 */
package com.rendatix.driver.base.ui

import android.app.Activity
import android.app.SharedElementCallback
import android.content.Context
import android.os.Build
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.fragment.app.Fragment
import com.rendatix.driver.base.ui.transition.TextResizeTransition

/**
 * Lets the screen show over the lock screen and wake the display, as an incoming offer must.
 */
fun Activity.setFlagsToOpenOnLockedScreen() {
    // API 27 added these Activity methods; older versions only have the window flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        @Suppress("DEPRECATION")
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
    }
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Activity.setFullBrightness() {
    // Only assigning the attributes back applies the change; full brightness holds while this
    // window is shown.
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    }
}

/**
 * Keeps the screen out of screenshots and the recent-apps preview.
 */
fun Activity.disablePrintscreen() {
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

fun Context.initializeEmojiCompat() {
    // The application context keeps the process-wide EmojiCompat from holding an activity.
    EmojiCompat.init(BundledEmojiCompatConfig(applicationContext))
}

/**
 * Only the view's window token is used; requireContext throws if the fragment is detached.
 */
fun Fragment.hideKeyboardFromView(view: View) {
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Moves the shared views in from the calling screen; a TextView whose intent extra (under its
 * transition name) holds TextResizeTransition data starts at that text size and grows or shrinks
 * to its own.
 */
fun Activity.setupSharedElements() {
    window.sharedElementEnterTransition = TransitionSet()
        .addTransition(ChangeBounds())
        .addTransition(TextResizeTransition())
    // Own sizes by transition name, saved before the start size overwrites them; getOrPut keeps
    // the first one if the start callback runs again.
    val ownSizes = HashMap<String, Float>()
    setEnterSharedElementCallback(object : SharedElementCallback() {
        override fun onSharedElementStart(names: List<String>, elements: List<View>, snapshots: List<View>?) {
            elements.forEachIndexed { index, view ->
                val data = intent.getBundleExtra(names[index])
                    ?.getSerializable("TextResize:data") as? TextResizeTransition.TextResizeData
                // Other views, and TextViews without the extra, keep their size and are not
                // restored at the end.
                if (view is TextView && data != null) {
                    ownSizes.getOrPut(names[index]) { view.textSize }
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.textSize)
                }
            }
        }

        // Runs before the end values are captured, so the own size restored here becomes the
        // transition's end value.
        override fun onSharedElementEnd(names: List<String>, elements: List<View>, snapshots: List<View>?) {
            elements.forEachIndexed { index, view ->
                val size = ownSizes[names[index]]
                if (view is TextView && size != null) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            }
        }
    })
}
