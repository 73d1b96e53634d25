package com.rendatix.driver.base.thread

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider {
    /**
     * Open and lazy so that tests can override main and io with other contexts.
     */
    open val main: CoroutineContext by lazy { Dispatchers.Main }
    open val io: CoroutineContext by lazy { Dispatchers.IO }
}
