package com.rendatix.driver.base.util

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.whileSelect

/**
 * Create a channel that suppresses events happening too frequently
 * The timer is reset each time a new element is received, if no new element is received on the channel after [time], then this element is sent to the new channel
 */
fun <T> ReceiveChannel<T>.debounce(time: Long, unit: TimeUnit = TimeUnit.MILLISECONDS): ReceiveChannel<T> {
    // Conflated, so a slow consumer only ever sees the latest settled value and offer never
    // suspends the timer loop.
    val result = kotlinx.coroutines.channels.Channel<T>(Channel.CONFLATED)

    GlobalScope.launch {
        // Suspends until a first element arrives, so no timeout can fire with nothing to emit.
        var lastEvent = this@debounce.receiveCatching().getOrElse { result.close(it); return@launch }

        whileSelect {

            onTimeout(unit.toMillis(time)) {
                result.trySend(lastEvent)
                // After emitting, waits without a timer for the next element, so an idle source
                // emits nothing again.
                lastEvent = this@debounce.receiveCatching().getOrElse { result.close(it); return@onTimeout false }
                true
            }

            // Replaces the pending element and restarts the timeout on the next select round.
            this@debounce.onReceiveCatching {
                if (it.isClosed) {
                    result.trySend(lastEvent)
                    result.close(it.exceptionOrNull())
                    return@onReceiveCatching false
                }
                lastEvent = it.getOrThrow()
                true
            }
        }
    }
    return result
}
