/*
 * Drives the today-so-far panel. onBind expands the panel, starts the query and wires the view's
 * toggle and retry actions. Each requestData shows loading, calls the stored dispose function for
 * the previous query and starts a new one. Success and error results reach the view through
 * runMainThread. isCollapsed records the panel state for the toggle, and onUnbind disposes the
 * last query.
 */
package com.rendatix.driverapp.ui.screen.map

import android.content.Context
import apollo.RendatixQuery
import com.rendatix.driver.base.thread.runOnMainThread
import com.rendatix.driverapp.data.apollo.Apollo
import timber.log.Timber

/**
 * runMainThread defaults to runOnMainThread; passing another function changes how result callbacks
 * reach the view.
 */
class TodaySoFarPresenter @JvmOverloads constructor(
                                                    private val apollo: Apollo,
                                                    private val context: Context,
                                                    private val view: TodaySoFarView,
                                                    private val runMainThread: ((() -> Unit) -> Unit) = ::runOnMainThread
) {

    /**
     * Holds the dispose function returned by the latest queryTodaySoFar call. It is replaced on
     * every request and invoked before the next request or on unbind.
     */
    private var disposeTodaySoFarRequest: (() -> Unit)? = null
    private var isCollapsed = false

    fun onBind() {
        expandView()

        requestData()

        view.setExpandCollapseAction {
            onExpandOrCollapse()
        }

        view.setRecoverErrorAction {
            requestData()
        }
    }


    fun requestData() {

        view.showLoading()

        // Disposing the previous query first keeps only the latest request's callbacks in play.
        disposeTodaySoFarRequest?.invoke()

        disposeTodaySoFarRequest = apollo.queryTodaySoFar({
            onDataSuccess(it)
        }, {
            Timber.e(it)
            onDataError()
        })

    }

    private fun onDataError() = runMainThread {
        view.showError()
    }

    private fun onDataSuccess(it: RendatixQuery.Data) {
        runMainThread {
            // A null daily performance is shown as the error state.
            val performance = it.driverDailyPerformance()
            if (performance != null) view.showData(performance) else view.showError()
        }
    }

    fun onExpandOrCollapse() {
        // isCollapsed is false after onBind, so the first toggle collapses the panel.
        if (isCollapsed) {
            expandView()
        } else {
            collapseView()
        }
    }

    fun hideTodaySoFar() {
        view.hideView()
    }

    fun reloadTodaySoFar() {
        view.showView()
        requestData()
    }


    private fun expandView() {
        view.expandTodaySoFar()
        isCollapsed = false
    }

    private fun collapseView() {
        view.collapseTodaySoFar()
        isCollapsed = true
    }

    fun onUnbind() {
        disposeTodaySoFarRequest?.invoke()
    }

    interface TodaySoFarView {

        fun expandTodaySoFar()
        fun collapseTodaySoFar()
        fun showLoading()
        fun showError()
        fun showData(data: RendatixQuery.DriverDailyPerformance)
        fun setExpandCollapseAction(listener: () -> Unit)
        fun setRecoverErrorAction(listener: () -> Unit)
        fun hideView()
        fun showView()
    }

}
