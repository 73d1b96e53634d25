package com.rendatix.driverapp.util

import kotlin.coroutines.experimental.CoroutineContext
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.android.UI

open class CoroutineContextProvider {
    /**
     * Open and lazy so that tests can override Main and IO with other contexts.
     */
    open val Main: CoroutineContext by lazy { UI }
    open val IO: CoroutineContext by lazy { CommonPool }
}
