/*
 * Shows a personal details form (name, city, email, CPF, vehicle) and keeps it in step with the
 * view model. onCreate injects the view model and asks it for screen data. onViewCreated wires the
 * buttons and subscribes to three streams: basicData drives the loading, error and content layouts
 * and fills the city and vehicle lists; sendInfoData drives the button's progress state and the
 * per-field errors; eventData brings error dialogs and the restoring of cached input.
 * goToNextScreen implements the navigator interface and moves on to phone registration.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.rendatix.driver.base.ui.addCpfMask
import com.rendatix.driver.base.ui.replaceFragment
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.util.exhaustive
import com.rendatix.driver.presignup.R
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsScreenEvents
import com.rendatix.driver.presignup.screen.phoneregistration.RegisterPhoneFragment
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import com.rendatix.elke.widget.select.ElkeSelectView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PreSignUpPersonalInfoFragment : BaseFragment(), PreSignUpPersonalInfoNavigator {

    /**
     * Set by AndroidSupportInjection in onCreate, so no code may touch it before that call.
     */
    @Inject
    lateinit var viewModel: PreSignUpPersonalInfoViewModel
    override val analyticsScreenName =
        PreSignupAnalyticsScreenEvents.PRE_SIGNUP_PERSONAL_INFO

    /**
     * Each getter runs a fresh findViewById on requireView, so these are usable only while the
     * view exists and throw IllegalStateException outside that window.
     */
    private val confirmButtonEB: ElkeProgressButton get() = requireView().findViewById(R.id.confirmButtonEB)
    private val nameFieldEI: ElkeInput get() = requireView().findViewById(R.id.nameFieldEI)
    private val emailFieldEI: ElkeInput get() = requireView().findViewById(R.id.emailFieldEI)
    private val cpfFieldEI: ElkeInput get() = requireView().findViewById(R.id.cpfFieldEI)
    private val cityFieldSV: ElkeSelectView get() = requireView().findViewById(R.id.cityFieldSV)
    private val vehicleFieldSV: ElkeSelectView get() = requireView().findViewById(R.id.vehicleFieldSV)
    private val nameFieldLayoutTIL: ElkeTextInputLayout get() = requireView().findViewById(R.id.nameFieldLayoutTIL)
    private val emailFieldLayoutTIL: ElkeTextInputLayout get() = requireView().findViewById(R.id.emailFieldLayoutTIL)
    private val cpfFieldLayoutTIL: ElkeTextInputLayout get() = requireView().findViewById(R.id.cpfFieldLayoutTIL)
    private val loadingLayout: View get() = requireView().findViewById(R.id.loadingLayout)
    private val errorLayout: View get() = requireView().findViewById(R.id.errorLayout)
    private val contentLayout: View get() = requireView().findViewById(R.id.contentLayout)

    /**
     * Kept in a field because the same instance must be passed to removeObserver in onDestroyView;
     * the !! throws if a null state is posted.
     */
    private val currentBasicInfoObserver =
        Observer<BasicInfoDataState> { basicInfoDataState ->
            handleBasicDataState(basicInfoDataState!!)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because the next line uses viewModel. Because the request is
        // made here, it runs once per fragment instance, not on every view recreation.
        AndroidSupportInjection.inject(this)
        viewModel.requestScreenData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_pre_signup_personal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addActionsListeners()
        // observeForever is not tied to a lifecycle, so this observer also gets updates while the
        // fragment is stopped, and it must be removed by hand in onDestroyView.
        viewModel.basicData.observeForever(currentBasicInfoObserver)
        // These two observers use the fragment's lifecycle and are removed by LiveData when the
        // fragment is destroyed.
        viewModel.sendInfoData.observe(this, Observer<SendInfoState> { handleSendInfoState(it!!) })
        viewModel.eventData.observe(this, Observer<Event<PersonalInfoEvents>> { handleEvent(it!!) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.basicData.removeObserver(currentBasicInfoObserver)
        // Throws IllegalStateException if any observer is still active on basicData after removal,
        // so this fragment must be its only active observer.
        check(!viewModel.basicData.hasActiveObservers())
    }

    private fun addActionsListeners() {
        confirmButtonEB.setOnClickListener {
            // City and vehicle are sent as selected positions in their lists, not as the items
            // themselves.
            viewModel.validateFields(
                requireView().findViewById<ElkeInput>(R.id.nameFieldEI).text.toString(),
                requireView().findViewById<ElkeSelectView>(R.id.cityFieldSV).selectedItemPosition,
                requireView().findViewById<ElkeInput>(R.id.emailFieldEI).text.toString(),
                requireView().findViewById<ElkeInput>(R.id.cpfFieldEI).text.toString(),
                requireView().findViewById<ElkeSelectView>(R.id.vehicleFieldSV).selectedItemPosition
            )
        }
        // Retry repeats the same request that onCreate makes; the button sits in the error layout
        // shown by handleError.
        requireView().findViewById<View>(R.id.retryButton).setOnClickListener {
            viewModel.requestScreenData()
        }
        // The mask is attached each time the view is created, because the input view is new each
        // time.
        cpfFieldEI.addCpfMask()
    }

    private fun handleEvent(event: Event<PersonalInfoEvents>) {
        // Only a non-null contentIfNotHandled is acted on. The trailing exhaustive makes the when
        // an expression, so adding a PersonalInfoEvents subtype without a branch fails to compile.
        event.contentIfNotHandled?.let { events ->
            when (events) {
                is PersonalInfoEvents.ShowValidateError -> requireActivity().showErrorDialog(events.errorAsset)
                is PersonalInfoEvents.RestoreFromCache -> restoreFromCache(events)
            }.exhaustive
        }
    }

    /**
     * Each handler checks the flags on its own. For example, isLoading true and hasError false
     * shows the loading layout and hides both the error and content layouts.
     */
    private fun handleBasicDataState(dataState: BasicInfoDataState) {
        handleLoading(dataState)
        handleError(dataState)
        handleSuccess(dataState)
    }

    /**
     * Every emission resets all three field errors, so an error that is no longer flagged is
     * cleared.
     */
    private fun handleSendInfoState(sendInfoState: SendInfoState) {
        updateLoading(sendInfoState)
        updateEmailError(sendInfoState)
        updateCpfError(sendInfoState)
        updateNameError(sendInfoState)
    }

    private fun restoreFromCache(restoreFromCache: PersonalInfoEvents.RestoreFromCache) {
        nameFieldEI.setText(restoreFromCache.personalInfo.name)
        cityFieldSV.setSelection(restoreFromCache.cityPosition)
        emailFieldEI.setText(restoreFromCache.personalInfo.email)
        cpfFieldEI.setText(restoreFromCache.personalInfo.cpf)
        vehicleFieldSV.setSelection(restoreFromCache.vehiclePosition)
    }


    private fun handleLoading(dataState: BasicInfoDataState) {
        if (dataState.isLoading) {
            loadingLayout.visible()
        } else {
            loadingLayout.gone()
        }
    }

    private fun handleError(dataState: BasicInfoDataState) {
        if (dataState.hasError) {
            errorLayout.visible()
            // errorAssets must be non-null whenever hasError is true. The texts and image are
            // looked up in the activity's views, not in requireView.
            dataState.errorAssets!!.apply {
                requireActivity().findViewById<TextView>(R.id.errorTitleText).setText(title)
                requireActivity().findViewById<TextView>(R.id.errorDescriptionText).setText(description)
                requireActivity().findViewById<ImageView>(R.id.errorImage).setImageResource(bigImage)
            }
        } else {
            errorLayout.gone()
        }
    }

    private fun handleSuccess(dataState: BasicInfoDataState) {
        // Content shows only when the state is neither loading nor in error; cities and vehicles
        // must be non-null then. Both adapters are rebuilt on every such emission.
        if (!dataState.hasError && !dataState.isLoading) {
            contentLayout.visible()
            cityFieldSV.adapter =
                ArrayAdapter(requireContext(), R.layout.item_select, dataState.cities!!)
            vehicleFieldSV.adapter =
                ArrayAdapter(requireContext(), R.layout.item_select, dataState.vehicles!!)
        } else {
            contentLayout.gone()
        }
    }

    private fun updateLoading(sendInfoState: SendInfoState) {
        confirmButtonEB.apply {
            // Making the button unclickable while checking stops repeat submissions during
            // validation.
            isClickable = !sendInfoState.isChecking
            isProgressVisible = sendInfoState.isChecking
        }
    }

    private fun updateEmailError(sendInfoState: SendInfoState) {
        if (sendInfoState.hasEmailError) {
            // createEmailError must return non-null whenever hasEmailError is true, otherwise the
            // !! throws.
            emailFieldLayoutTIL.showError(sendInfoState.createEmailError(resources)!!)
        } else {
            emailFieldLayoutTIL.hideError()
        }
    }

    private fun updateCpfError(sendInfoState: SendInfoState) {
        if (sendInfoState.hasCPFError) {
            cpfFieldLayoutTIL.showError(sendInfoState.createCPFError(resources)!!)
        } else {
            cpfFieldLayoutTIL.hideError()
        }
    }

    private fun updateNameError(sendInfoState: SendInfoState) {
        if (sendInfoState.hasNameError) {
            nameFieldLayoutTIL.showError(sendInfoState.createNameError(resources)!!)
        } else {
            nameFieldLayoutTIL.hideError()
        }
    }

    /**
     * Replaces whatever is in fragmentContainer with a new RegisterPhoneFragment.
     */
    override fun goToNextScreen() {
        requireActivity().replaceFragment(
            R.id.fragmentContainer,
            RegisterPhoneFragment.newInstance(),
            true
        )
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the injected view model.
         */
        fun newInstance() = PreSignUpPersonalInfoFragment()
    }
}
