/*
 * Runs the handler once clicks on a view pause for 300 ms, on the main thread, until the returned
 * job is cancelled.
 */
package com.rendatix.driver.base.util

import android.view.View
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

private const val DEBOUNCE_DELAY = 300L

fun View.setOnClickWithDebounce(function: () -> Unit): Job = GlobalScope.launch(Dispatchers.Main) {
    val channel = Channel<String>(Channel.UNLIMITED)
    // Only the arrival of each click matters, so an empty string is sent; a burst of clicks yields
    // one handler call.
    setOnClickListener { channel.trySend("") }
    channel.debounce(DEBOUNCE_DELAY, TimeUnit.MILLISECONDS).consumeEach { function() }
}
