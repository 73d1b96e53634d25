/*
 * Gives each use case its own coroutine scope on the shared provider's IO context.
 */
package com.rendatix.driver.base.data

import com.rendatix.driver.base.CoroutineContextObject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class BaseUseCase : CoroutineScope {
    /**
     * A supervisor job keeps one failed child coroutine from cancelling its siblings.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.io.plus(job)

}
