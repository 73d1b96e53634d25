/*
 * Keeps the driver's start opt-in choice in sync between the switch, UserPref and the server. The
 * stored choice and compliance flag are read once and pushed to the view on bind. A toggle
 * disables the switch and sends a GraphQL mutation. On success the confirmed value is saved and
 * the switch is redrawn. On error the switch is only re-enabled.
 */
package com.rendatix.driverapp.ui.screen.settings.orders

import android.content.Context
import apollo.ToggleDriverChoseAttendStartMutation
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import com.rendatix.driverapp.data.apollo.Apollo
import com.rendatix.driverapp.legacy.pref.UserPref
import timber.log.Timber

class OrderSettingsPresenter (
        private val apollo: Apollo,
        private val context: Context,
        private val view: ProductsView
) {

    /**
     * Holds the function returned for the latest mutation. It is invoked before a new request
     * replaces it and on unbind.
     */
    private var disposeStartOptinMutation: (() -> Unit)? = null
    private var hasChosenAttendStart: Boolean = UserPref.hasChosenAttendStart(context)
    /**
     * Read only at construction and never updated, so availability keeps this value for the
     * presenter's lifetime.
     */
    private var isGovCompliant: Boolean = UserPref.isGovCompliant(context)

    interface ProductsView {
        fun toggleStartOptInSwitchOn()
        fun toggleStartOptInSwitchOff()
        fun enableStartOptInSwitch()
        fun disableStartOptInSwitch()
    }

    fun onBind() {
        updateSwitchState(hasChosenAttendStart)
        updateSwitchAvailability(isGovCompliant)
    }

    fun onUnbind() {
        disposeStartOptinMutation?.invoke()
    }

    fun toggleStartOptIn(driverId: Int?, choseAttendStart: Boolean) {
        // Disabling first blocks further taps while the request is pending. onSuccess (when
        // compliant) or onError enables the switch again.
        view.disableStartOptInSwitch()
        disposeStartOptinMutation?.invoke()
        disposeStartOptinMutation = apollo.mutateDriverStartOptIn(
                driverId = driverId,
                choseAttendStart = choseAttendStart,
                onSuccess = ::onSuccess,
                onError = ::onError
        )
    }

    private fun onSuccess(data: ToggleDriverChoseAttendStartMutation.Data) {
        // If any link in this chain is null, the cache and the pref stay unchanged. Example: the
        // cache is false, the user switches on, and no driver comes back, so
        // updateSwitchState(false) turns the switch off again.
        data.toggleDriverChoseAttendStart()?.driver()?.choseAttendStart()?.let {
            choseAttendStart ->
            hasChosenAttendStart = choseAttendStart
            UserPref.setChoseAttendStart(context, choseAttendStart)
        }

        updateSwitchState(hasChosenAttendStart)
        // Only re-enables the switch when the driver is compliant; otherwise it stays disabled
        // after the reply.
        updateSwitchAvailability(isGovCompliant)
    }

    private fun onError(exception: GraphQLException) {
        // The checked state is not reset here, so the switch keeps showing the user's tap even
        // though it was not saved.
        view.enableStartOptInSwitch()
        Timber.e(exception)
    }

    private fun updateSwitchState(choseAttendStart: Boolean) {
        if (choseAttendStart)
            view.toggleStartOptInSwitchOn()
        else
            view.toggleStartOptInSwitchOff()
    }

    private fun updateSwitchAvailability(isGovCompliant: Boolean) {
        if (isGovCompliant)
            view.enableStartOptInSwitch()
        else
            view.disableStartOptInSwitch()
    }
}
