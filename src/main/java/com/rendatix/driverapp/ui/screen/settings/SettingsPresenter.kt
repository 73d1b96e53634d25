/*
 * Loads the driver node through Apollo, reports the outcome to a SettingsView and stores the
 * driver's flags in UserPref. onBind shows loading and starts the query; the query's callbacks go
 * to onSuccess or onError. Each view call is launched on the main context joined with this
 * presenter's job. Once onUnbind cancels that job, view updates launched afterwards do not run.
 */
package com.rendatix.driverapp.ui.screen.settings

import android.content.Context
import apollo.DriverNodeQuery
import com.rendatix.driver.base.CoroutineContextObject
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driverapp.data.apollo.Apollo
import com.rendatix.driverapp.legacy.pref.UserPref
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class SettingsPresenter (private val apollo:Apollo, private val context: Context, private val view: SettingsView): CoroutineScope  {
    /**
     * Holds the function returned by queryDriverNode, which is called on reload and unbind to drop
     * that request.
     */
    private var disposeDriverNodeRequest: (() -> Unit)? = null
    /**
     * A SupervisorJob, so one failed child coroutine does not cancel the others; it is cancelled
     * only in onUnbind.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = CoroutineContextObject.coroutineProvider.main + job

    fun onBind () {
        launch {
            view.showLoading()
        }
        loadDriverNode()
    }

    fun onUnbind () {
        job.cancel()
        disposeDriverNodeRequest?.invoke()
    }

    fun loadDriverNode () {
        // Dropping the previous request first means only one query is tracked, so a retry tap
        // during loading replaces the earlier query.
        disposeDriverNodeRequest?.invoke()
        disposeDriverNodeRequest = apollo.queryDriverNode({ onSuccess(it) }, { onError(it) })
    }

    private fun onSuccess (data: DriverNodeQuery.Data) {
        launch {
            view.showItems()
        }
        // Prefs are written directly in the callback, not inside the launched coroutine.
        saveDriver(data)
    }

    private fun onError (exception: GraphQLException) {
        launch {
            view.showError()
        }
        Timber.e(exception)
    }

    private fun saveDriver(data: DriverNodeQuery.Data) {
        // With no driver in the response, nothing is saved and the products row keeps its current
        // visibility.
        val driver = data.driver() ?: return

        // Each flag is saved only when non-null, so a null value leaves the stored pref unchanged.
        // For example, canChooseOptin true is saved and shows the products row, while false is
        // saved and hides it.
        driver.canChooseOptin()?.let {
            UserPref.setCanChooseOptin(context, it)
            showProductsSettingsOption(it)
        }

        driver.choseAttendStart()?.let {
            UserPref.setChoseAttendStart(context, it)
        }

        driver.govCompliant()?.let {
            UserPref.setGovCompliant(context, it)
        }
    }

    private fun showProductsSettingsOption(canChooseOptin:Boolean) {
        launch {
            if (canChooseOptin) {
                view.showProductsItem()
            } else {
                view.hideProductsItem()
            }
        }
    }

    interface SettingsView {
        fun showLoading()
        fun showError()
        fun showItems()
        fun showProductsItem()
        fun hideProductsItem()
        fun openProductsScreen()
        fun openDiagnosticsScreen()
    }
}
