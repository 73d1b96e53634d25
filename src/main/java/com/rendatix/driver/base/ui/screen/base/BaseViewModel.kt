/*
 * Base view model that is its own coroutine scope: main dispatcher, a supervisor job and an
 * exception handler. Uncaught coroutine failures are logged and then passed to onError. Clearing
 * the view model cancels the whole scope.
 */
package com.rendatix.driver.base.ui.screen.base

import androidx.lifecycle.ViewModel
import com.rendatix.driver.base.CoroutineContextObject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), CoroutineScope {
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
            this@BaseViewModel.onError(exception as Exception)
        }
    }
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job + exceptionHandler

    override fun onCleared() {
        // Cancels the job itself, so coroutines launched in this scope afterwards start already
        // cancelled.
        job.cancel()
        super.onCleared()
    }

    /**
     * Does nothing by default; subclasses override it to show failures.
     */
    open fun onError(exception: Exception) {
    }
}
