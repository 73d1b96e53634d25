package com.rendatix.driver.base.util

import android.view.View
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.channels.consumeEach
import kotlinx.coroutines.experimental.launch

private const val DEBOUNCE_DELAY = 300L

fun View.setOnClickWithDebounce(function: () -> Unit): Job = launch(UI) {
    // Unlimited so offer from the click listener never fails or blocks the UI thread.
    val channel = Channel<String>(Channel.UNLIMITED)
    setOnClickListener { channel.offer("") }
    // The function runs once, 300 ms after the last click of a burst.
    channel.debounce(DEBOUNCE_DELAY, TimeUnit.MILLISECONDS).consumeEach { function() }
}
