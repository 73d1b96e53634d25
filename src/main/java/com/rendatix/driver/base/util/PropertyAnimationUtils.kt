/*
 * Lets a View run an Animation by delegating to startAnimation.
 */
package com.rendatix.driver.base.util

import android.view.View
import android.view.animation.Animation

//Extensions
fun View.startPropertyAnimation(animation: Animation) {
    startAnimation(animation)
}
