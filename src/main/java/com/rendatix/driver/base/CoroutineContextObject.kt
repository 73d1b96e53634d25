/*
 * Holds one shared, mutable CoroutineContextProvider; every reader of coroutineProvider gets
 * whichever instance was assigned last.
 */
package com.rendatix.driver.base

import com.rendatix.driver.base.thread.CoroutineContextProvider

/**
 * The dispatchers that base classes and screens without injection run their coroutines on; a test
 * may put another provider in its place.
 */
object CoroutineContextObject {
    var coroutineProvider = CoroutineContextProvider()
}
