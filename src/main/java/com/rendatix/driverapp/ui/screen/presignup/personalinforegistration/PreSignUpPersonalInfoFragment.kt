/*
 * Shows the personal-info step of pre-signup and relays user input and screen state between the
 * layout and PreSignUpPersonalInfoViewModel. Once injected, the fragment asks the view model for
 * screen data, then watches three streams: basic data, which switches between the loading, error
 * and content layouts and fills both selectors; send-info state, which drives the confirm button's
 * progress and the per-field errors; and one-shot events, which show an error dialog or refill the
 * form from cache. The confirm button sends the raw field values for validation, and the view
 * model calls goToNextScreen through the navigator interface.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.Event
import com.rendatix.driverapp.ui.screen.base.BaseFragment
import com.rendatix.driverapp.ui.screen.presignup.PreSignupAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.presignup.phoneregistration.RegisterPhoneFragment
import com.rendatix.driverapp.ui.screen.showErrorDialog
import com.rendatix.driverapp.util.addCpfMask
import com.rendatix.driverapp.util.exhaustive
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pre_signup_personal_info.*

class PreSignUpPersonalInfoFragment : BaseFragment(), PreSignUpPersonalInfoNavigator {

    companion object {
        fun newInstance(): PreSignUpPersonalInfoFragment {
            return PreSignUpPersonalInfoFragment()
        }
    }

    @Inject
    lateinit var viewModel: PreSignUpPersonalInfoViewModel

    override val analyticsScreenName: PreSignupAnalyticsScreenEvents =
        PreSignupAnalyticsScreenEvents.PRE_SIGNUP_PERSONAL_INFO

    // Kept in a field so the same instance can be removed in onDestroyView. The `!!` assumes the
    // view model never posts a null state.
    private val currentBasicInfoObserver = Observer<BasicInfoDataState> {
        handleBasicDataState(it!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any use of viewModel, because the lateinit property has no value until
        // injection and reading it earlier throws.
        AndroidSupportInjection.inject(this)

        // Requested in onCreate, so it runs once per fragment instance and not again each time the
        // view is rebuilt from the back stack.
        viewModel.requestScreenData()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(
            R.layout.fragment_pre_signup_personal_info,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addActionsListeners()

        // Not tied to a lifecycle, so it stays active until onDestroyView removes it. LiveData
        // hands a newly registered observer the latest value, so a rebuilt view gets the current
        // state at once.
        viewModel.basicData.observeForever(
            currentBasicInfoObserver
        )

        viewModel.sendInfoData.observe(
            this,
            Observer { handleSendInfoState(it!!) }
        )

        viewModel.eventData.observe(
            this,
            Observer {
                handleEvent(it!!)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.basicData.removeObserver(currentBasicInfoObserver)

        // Throws IllegalStateException if basicData still has any active observer after this
        // fragment's observer is removed.
        check(!viewModel.basicData.hasActiveObservers())
    }

    private fun addActionsListeners() {
        confirmButtonEB.setOnClickListener {
            // The selectors pass item positions, not labels, so the view model must map each index
            // against the same cities and vehicles lists that filled the adapters.
            viewModel.validateFields(
                name = nameFieldEI.text.toString(),
                city = cityFieldSV.selectedItemPosition,
                email = emailFieldEI.text.toString(),
                cpf = cpfFieldEI.text.toString(),
                vehicle = vehicleFieldSV.selectedItemPosition
            )
        }

        retryButton.setOnClickListener {
            viewModel.requestScreenData()
        }

        // The CPF mask is attached once, during view setup, and stays on the field.
        cpfFieldEI.addCpfMask()
    }

    private fun handleEvent(event: Event<PersonalInfoEvents>) {
        // A null result means there is nothing to handle, and the event is skipped.
        event.contentIfNotHandled?.let { eventData ->
            when (eventData) {
                is PersonalInfoEvents.ShowValidateError -> {
                    activity!!.showErrorDialog(eventData.errorAsset)
                }
                is PersonalInfoEvents.RestoreFromCache -> {
                    restoreFromCache(eventData)
                }
            }.exhaustive
        }
    }

    private fun restoreFromCache(restoreFromCacheEvent: PersonalInfoEvents.RestoreFromCache) {
        nameFieldEI.setText(restoreFromCacheEvent.personalInfo.name)
        cityFieldSV.setSelection(restoreFromCacheEvent.cityPosition)
        emailFieldEI.setText(restoreFromCacheEvent.personalInfo.email)
        cpfFieldEI.setText(restoreFromCacheEvent.personalInfo.cpf)
        vehicleFieldSV.setSelection(restoreFromCacheEvent.vehiclePosition)
    }

    // Each handler reads the whole state on its own. For example, isLoading true with hasError
    // false shows the loading layout and hides both the error and the content layouts.
    private fun handleBasicDataState(state: BasicInfoDataState) {
        handleLoading(state)
        handleError(state)
        handleSuccess(state)
    }

    private fun handleLoading(state: BasicInfoDataState) {
        if (state.isLoading) {
            loadingLayout.visible()
        } else {
            loadingLayout.gone()
        }
    }

    private fun handleError(state: BasicInfoDataState) {
        if (state.hasError) {
            errorLayout.visible()
            // Assumes errorAssets is non-null whenever hasError is true; otherwise this throws.
            with(state.errorAssets!!) {
                errorTitleText.text = title
                errorDescriptionText.text = description
                errorImage.setImageResource(bigImage)
            }
        } else {
            errorLayout.gone()
        }

    }

    private fun handleSuccess(state: BasicInfoDataState) {
        // Content is shown only when the state is neither loading nor failed, and both adapters
        // are rebuilt from that state's lists each time.
        if (!state.hasError && !state.isLoading) {
            contentLayout.visible()
            cityFieldSV
                .setAdapter(
                    ArrayAdapter(
                        context,
                        R.layout.item_select, state.cities
                    )
                )
            vehicleFieldSV
                .setAdapter(
                    ArrayAdapter(
                        context,
                        R.layout.item_select, state.vehicles
                    )
                )
        } else {
            contentLayout.gone()
        }
    }

    private fun handleSendInfoState(state: SendInfoState) {
        updateLoading(state)
        updateEmailError(state)
        updateCpfError(state)
        updateNameError(state)
    }

    private fun updateLoading(state: SendInfoState) {
        // Blocking clicks while checking stops the same form being sent again before the result
        // arrives.
        confirmButtonEB.isClickable = !state.isChecking
        confirmButtonEB.setProgressVisible(state.isChecking)
    }

    private fun updateEmailError(state: SendInfoState) {
         if (state.hasEmailError) {
             // Assumes createEmailError returns text whenever hasEmailError is true, since the
             // base implementation returns null. The CPF and name handlers below rely on the same
             // pairing.
             emailFieldLayoutTIL.showError(state.createEmailError(resources)!!)
         } else {
             emailFieldLayoutTIL.hideError()
         }
    }

    private fun updateCpfError(state: SendInfoState) {
        if (state.hasCPFError) {
            cpfFieldLayoutTIL.showError(state.createCPFError(resources)!!)
        } else {
            cpfFieldLayoutTIL.hideError()
        }
    }

    private fun updateNameError(state: SendInfoState) {
        if (state.hasNameError) {
            nameFieldLayoutTIL.showError(state.createNameError(resources)!!)
        } else {
            nameFieldLayoutTIL.hideError()
        }
    }

    override fun goToNextScreen() {
        // Adds the replacement to the back stack, so pressing back returns to this form.
        activity!!.replaceFragment(
            containerId = R.id.activityContainerRL,
            fragment = RegisterPhoneFragment.newInstance(),
            addToBackStack = true
        )
    }

}
