/*
 * Off the main thread the block runs asynchronously, so the caller cannot rely on its effects once
 * this returns.
 */
package com.rendatix.driver.base.thread

import android.os.Handler
import android.os.Looper

/**
 * Runs the block on the main thread: at once when already there, else posted to its looper.
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post(block)
    }
}
