/*
 * Thin wrapper that starts a view Animation on the receiver.
 */
package com.rendatix.elke.widget.extension

import android.view.View
import android.view.animation.Animation

internal inline fun View.startPropertyAnimation(animation: Animation) {
    startAnimation(animation)
}
