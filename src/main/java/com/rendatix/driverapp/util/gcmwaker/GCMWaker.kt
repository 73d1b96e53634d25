/*
 * Sends heartbeat broadcasts on the IO coroutine context from CoroutineContextObject while
 * started. start launches the loop only once, and later calls are ignored until stop cancels it
 * and clears the job.
 */
package com.rendatix.driverapp.util.gcmwaker

import android.app.Application
import android.content.Intent
import com.rendatix.driver.base.CoroutineContextObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Five minutes in milliseconds: 5 × 60,000 = 300,000.
 */
const val WAKE_INTERVAL = 5 * 60_000L

class GCMWaker(private val application: Application) : CoroutineScope {

  private var job: Job? = null

  override val coroutineContext: CoroutineContext
    get() = CoroutineContextObject.coroutineProvider.io

  fun start() {
    this.also {
      if (job != null) return
      job = launch {
        // The first heartbeat goes out at once, and each later one follows a five-minute delay,
        // where cancellation takes effect.
        repeat(Int.MAX_VALUE) {
          wakeGCM()
          delay(WAKE_INTERVAL)
        }
      }
    }
  }

  fun stop() {
    job!!.cancel()
    job = null
  }

  // Heartbeat broadcasts that keep the GCM connection alive
  private fun wakeGCM() {
    application.sendBroadcast(Intent("com.google.android.intent.action.GTALK_HEARTBEAT"))
    application.sendBroadcast(Intent("com.google.android.intent.action.MCS_HEARTBEAT"))
  }
}
