/*
 * Drives the "today so far" panel. onBind collapses it and registers the view's expand/collapse
 * and error-retry actions. Expanding, retrying or reloading queries today's figures through
 * Apollo, and each success or error is posted to the view through runMainThread. A new request
 * first invokes the stored disposer of the previous one, and onUnbind invokes the current one.
 */
package com.rendatix.driverapp.ui.screen.map.todaysofar

import android.content.Context
import apollo.RendatixQuery
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driver.base.thread.runOnMainThread
import com.rendatix.driverapp.data.apollo.Apollo
import timber.log.Timber

class TodaySoFarPresenter @JvmOverloads constructor(
    private val apollo: Apollo,
    private val context: Context,
    private val view: TodaySoFarView,
    private val runMainThread: (() -> Unit) -> Unit = ::runOnMainThread
) {
    /**
     * Null until the first requestData. It holds the disposer returned by queryTodaySoFar for the
     * latest query only.
     */
    private var disposeTodaySoFarRequest: (() -> Unit)? = null

    private var isCollapsed : Boolean = false

    fun onBind() {
        collapseView()
        view.setExpandCollapseAction { onExpandOrCollapse() }
        view.setRecoverErrorAction { requestData() }
    }

    fun requestData() {
        view.showLoading()
        // Disposes the earlier query before replacing its handle, so only one query is held at a
        // time.
        disposeTodaySoFarRequest?.invoke()
        disposeTodaySoFarRequest = apollo.queryTodaySoFar(
            onSuccess = ::onDataSuccess,
            onError = { graphQLException: GraphQLException ->
                Timber.e(graphQLException)
                onDataError()
            }
        )
    }

    /**
     * After onBind isCollapsed is true, so the first tap expands the panel and fetches data, and
     * the next tap collapses it without a request.
     */
    fun onExpandOrCollapse(){
        if(isCollapsed){
            expandView()
            requestData()
        } else {
            collapseView()
        }
    }

    fun hideTodaySoFar(){
        view.hideView()
    }

    /**
     * Queries whether the panel is collapsed or expanded, since isCollapsed is not checked here.
     */
    fun reloadTodaySoFar(){
        view.showView()
        requestData()
    }

    private fun expandView(){
        view.expandTodaySoFar()
        isCollapsed = false
    }

    private fun collapseView(){
        view.collapseTodaySoFar()
        isCollapsed = true
    }

    private fun onDataError() {
        runMainThread { view.showError() }
    }

    private fun onDataSuccess(data: RendatixQuery.Data) {
        // A response without driverDailyPerformance is routed to showError.
        val driverDailyPerformance = data.driverDailyPerformance() ?: return onDataError()
        runMainThread {view.showData(driverDailyPerformance) }
    }

    /**
     * Invokes the current disposer but leaves the field set.
     */
    fun onUnbind(){
        disposeTodaySoFarRequest?.invoke()
    }

    /**
     * Implemented by the panel's UI. The presenter calls every method on it, and the two
     * set…Action methods receive the presenter's handlers.
     */
    interface TodaySoFarView {
        fun showData(driverDailyPerformance: RendatixQuery.DriverDailyPerformance)
        fun showError()
        fun showLoading()
        fun setExpandCollapseAction(listener: () -> Unit)
        fun setRecoverErrorAction(listener: () -> Unit)
        fun expandTodaySoFar()
        fun collapseTodaySoFar()
        fun hideView()
        fun showView()
    }
}
