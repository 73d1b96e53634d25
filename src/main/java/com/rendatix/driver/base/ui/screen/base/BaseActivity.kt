/*
 * Base activity that also acts as a coroutine scope on the main dispatcher, under its own
 * supervisor job. When a subclass supplies a screen name, it logs a screen event in onCreate. It
 * cancels any running coroutines in onDestroy. Up navigation pops the fragment back stack and
 * finishes the activity only when nothing can be popped.
 */
package com.rendatix.driver.base.ui.screen.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Supervisor job, so one failed child coroutine does not cancel the others.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsScreenName?.let {
            AnalyticsFacade.trackScreenEvent(this, it, javaClass.simpleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the children, not the job itself.
        coroutineContext.cancelChildren()
    }

    abstract val analyticsScreenName: AnalyticsScreenEvent?

    override fun onSupportNavigateUp(): Boolean {
        // Popping after state is saved throws, so the activity finishes instead. It also finishes
        // when the back stack is empty.
        if (supportFragmentManager.isStateSaved || !supportFragmentManager.popBackStackImmediate()) {
            supportFinishAfterTransition()
        }
        // Up is reported as handled on every path.
        return true
    }
}
