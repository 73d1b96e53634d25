/*
 * Fragment counterpart of the base activity. It launches coroutines on the main dispatcher under a
 * supervisor job and cancels them in onDestroy. It logs the subclass's screen event once the
 * fragment is attached, using the host activity.
 */
package com.rendatix.driver.base.ui.screen.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseFragment : Fragment(), CoroutineScope {

    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = CoroutineContextObject.coroutineProvider.main + job

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsScreenName?.let {
            AnalyticsFacade.trackScreenEvent(activity as Activity, it, javaClass.simpleName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels child coroutines but leaves the job usable, matching the activity's cleanup.
        coroutineContext.cancelChildren()
    }

    abstract val analyticsScreenName: AnalyticsScreenEvent?
}
