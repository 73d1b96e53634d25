/*
 * Shows a screen where the user types a referral code to link to a driver, previews that driver,
 * and then moves on to the home screen. The injected view model pushes two streams: state, which
 * sets the continue button and the visibility of the driver preview, and one-shot events, which
 * fill in the driver's name and photo or show errors and dialogs. Typing reports each change to
 * the view model; continue sends the current code for linking. A successful link or cancel both
 * open the home screen as a fresh task. Injection in onCreate must run before onViewCreated, which
 * reads the view model.
 */
package com.rendatix.driver.presignup.screen.dgd

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.rendatix.driver.presignup.R
import com.rendatix.driver.base.ui.addTextChangedListener
import com.rendatix.driver.base.ui.hideKeyboardFromView
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.showFailureDialog
import com.rendatix.driver.base.util.EmojiUtils
import com.rendatix.driver.base.util.formatEmoji
import com.rendatix.driver.base.util.highlightText
import com.rendatix.driver.presignup.screen.analytics.PreSignupAnalyticsScreenEvents
import com.rendatix.driver.presignup.screen.dgd.arch.DriverGetDriverEvents
import com.rendatix.driver.presignup.screen.dgd.arch.LinkDriverError
import com.rendatix.driver.presignup.screen.dgd.arch.LinkDriverFailure
import com.rendatix.driver.presignup.screen.dgd.arch.LinkDriverSuccess
import com.rendatix.driver.presignup.screen.dgd.arch.LoadDriverError
import com.rendatix.driver.presignup.screen.dgd.arch.LoadDriverFailure
import com.rendatix.driver.presignup.screen.dgd.arch.LoadDriverSuccess
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDState
import com.rendatix.driver.presignup.screen.dgd.arch.PreSignUpDGDViewModel
import com.rendatix.elke.widget.button.ElkeProgressButton
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible
import com.rendatix.elke.widget.input.ElkeInput
import com.rendatix.elke.widget.input.ElkeTextInputLayout
import com.rendatix.elke.widget.showElkeDialog
import com.nostra13.universalimageloader.core.ImageLoader

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

class PreSignUpDGDFragment : BaseFragment() {

    /**
     * Navigation bound under the "Home" qualifier; openHomeScreen is its only user here.
     */
    @Inject @field:Named("Home") lateinit var homeNavigation: ModuleNavigation
    @Inject lateinit var viewModel: PreSignUpDGDViewModel

    override val analyticsScreenName: PreSignupAnalyticsScreenEvents? = PreSignupAnalyticsScreenEvents.PRE_SIGNUP_DGD

    /**
     * These getters call findViewById on every access, so they work only while the fragment has a
     * view; requireView throws IllegalStateException before onCreateView returns or after the view
     * is destroyed.
     */
    private val subtitleView: TextView get() = requireView().findViewById(R.id.subtitleView)
    private val referralCodeInputLayout: ElkeTextInputLayout get() = requireView().findViewById(R.id.referralCodeInputLayout)
    private val referralCodeInput: ElkeInput get() = requireView().findViewById(R.id.referralCodeInput)
    private val containerDriverIndicated: View get() = requireView().findViewById(R.id.containerDriverIndicated)
    private val loadingDriverContent: View get() = requireView().findViewById(R.id.loadingDriverContent)
    private val driverPhoto: ImageView get() = requireView().findViewById(R.id.driverPhoto)
    private val driverNameView: TextView get() = requireView().findViewById(R.id.driverNameView)
    private val labelDriverName: TextView get() = requireView().findViewById(R.id.labelDriverName)
    private val continueButton: ElkeProgressButton get() = requireView().findViewById(R.id.continueButton)
    private val cancelButton: View get() = requireView().findViewById(R.id.cancelButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; reading viewModel before this throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_presignup_dgd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each stream runs in its own coroutine, so a slow state update does not hold back event
        // handling; consumeEach keeps reading until its channel is closed.
        launch { viewModel.stateSubscription.consumeEach { state -> handleNewState(state) } }
        launch { viewModel.eventSubscription.consumeEach { event -> handleEvent(event) } }

        addActionsListeners()

        updateSubtitle()
    }

    private fun handleNewState(state: PreSignUpDGDState) {
        updateContinueButton(state)
        updateDriverView(state)
        updateLoadingDriverView(state)
    }

    private fun handleEvent(event: Event<out DriverGetDriverEvents>) {
        // Events whose content comes back null are ignored; otherwise exactly one branch handles
        // the content.
        event.getContentIfNotHandled()?.let { content ->
            when (content) {
                is LoadDriverSuccess -> updateDriverViewContent(content.driverName, content.photoUrl)
                is LoadDriverFailure -> referralCodeInputLayout.showError(content.errors)
                is LoadDriverError -> activity!!.showErrorDialog(content.errorAssets)

                is LinkDriverSuccess -> showSuccessLinkDialog()
                is LinkDriverFailure -> { activity!!.showFailureDialog(content.errors) }
                is LinkDriverError -> { activity!!.showErrorDialog(content.errorAssets) }
            }
        }
    }

    private fun updateSubtitle() {
        // The emoji is put into the subtitle string first, then the highlight text inside the
        // result is recolored.
        val sequence = getString(R.string.presignup_dgd_subtitle, EmojiUtils.CALL_ME_HAND).formatEmoji()
        subtitleView.text = SpannableString(sequence).highlightText(getString(R.string.presignup_dgd_subtitle_highlight),
                resources.getColorCompat(R.color.darkest))
    }

    private fun updateContinueButton(state: PreSignUpDGDState) = continueButton.run {
        // While linking, the button stays enabled so its progress indicator shows, but stops
        // taking clicks to block a second submit; for example canSubmitReferralCode false and
        // isLinkingDrivers true gives enabled, not clickable, progress visible.
        isEnabled = state.canSubmitReferralCode || state.isLinkingDrivers
        isClickable = !state.isLinkingDrivers
        isProgressVisible = state.isLinkingDrivers
    }

    private fun updateDriverView(state: PreSignUpDGDState) {
        if (state.shouldShowDriver) containerDriverIndicated.visible() else containerDriverIndicated.gone()
    }

    private fun updateLoadingDriverView(state: PreSignUpDGDState) {
        // With the driver container hidden, its children need no changes, so loading state is
        // skipped.
        if (!state.shouldShowDriver) {
            return
        }

        with(state) {
            if (isLoadingDriver) {
                loadingDriverContent.visible()
                // INVISIBLE rather than gone keeps the photo and name taking up their space, so
                // the container does not change size while the driver loads.
                setDriverViewsVisibility(View.INVISIBLE)
                hideKeyboardFromView(referralCodeInput)
            } else {
                loadingDriverContent.gone()
                setDriverViewsVisibility(View.VISIBLE)
            }
        }
    }

    private fun updateDriverViewContent(driverName: String, photoUrl: String?) {
        // photoUrl may be null and is handed to ImageLoader unchanged.
        ImageLoader.getInstance().displayImage(photoUrl, driverPhoto)
        driverNameView.text = driverName
    }

    internal fun openHomeScreen() {
        homeNavigation.openScreen {
            // Clearing the task means back navigation cannot return to this screen after leaving
            // it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    private fun addActionsListeners() {
        // The code is read from the input when the button is clicked, not from state.
        continueButton.setOnClickListener { viewModel.linkDriver(referralCodeInput.text.toString()) }
        cancelButton.setOnClickListener { openHomeScreen() }
        // Every edit updates the view model and clears any inline error left by a failed load.
        referralCodeInput.addTextChangedListener { newText ->
            viewModel.onReferralCodeTextChange(newText.toString())
            referralCodeInputLayout.hideError()
        }
    }

    private fun showSuccessLinkDialog() = activity!!.showElkeDialog {
        setHeaderImage(R.drawable.illustration_high_five)
        setTitle(R.string.presignup_dgd_indication_success)
        setDescription(R.string.presignup_dgd_indication_success_description)
        setPositiveButton(com.rendatix.driver.base.R.string.error_default_dialog_button) {
            it.dismiss()
            openHomeScreen()
        }
        // The dialog cannot be dismissed by back or an outside tap, so the positive button, which
        // also opens home, is the only way out.
        beforeShow { dialog ->
            dialog.setCancelable(false)
        }
    }

    /**
     * Applies one visibility value to the photo, name and its label together, so they are always
     * shown or hidden as a group.
     */
    private fun setDriverViewsVisibility(visibility: Int) {
        driverPhoto.visibility = visibility
        driverNameView.visibility = visibility
        labelDriverName.visibility = visibility
    }

    companion object {
        /**
         * Builds the fragment with no arguments; everything it needs comes from injection.
         */
        fun newInstance(): PreSignUpDGDFragment = PreSignUpDGDFragment()
    }
}
