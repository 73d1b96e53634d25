/*
 * Loads one terms document through TermsAndConditionsViewModel and renders its states and events.
 * The content type and optional first name come from newInstance's arguments. The buttons call
 * queryTerms or acceptTerms, and the view model answers on a state channel and an event channel
 * read from onViewCreated. The terms text and version come from TermsAndConditionsInfoViewModel,
 * not from the state. A successful acceptance sets RESULT_OK on the host and either finishes a
 * TermsAndConditionsActivity or recreates any other host.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import apollo.type.TermsAndConditionsContentsEnum
import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.screen.Event
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.ui.screen.showErrorDialog
import com.rendatix.driver.base.ui.screen.showFailureDialog
import com.rendatix.driver.base.util.formatHtml
import com.rendatix.driverapp.R
import com.rendatix.driverapp.analytics.termsandconditions.TermsAndConditionsAnalyticsScreenEvents
import com.rendatix.driverapp.ui.screen.termsandconditions.AcceptTermsFailure
import com.rendatix.driverapp.ui.screen.termsandconditions.AcceptTermsSuccess
import com.rendatix.driverapp.ui.screen.termsandconditions.ShowExceptionError
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsAcceptEvents
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsState
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.button.ElkeProgressButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Shows the terms of the given content type and lets the driver accept them. The short terms (in
 * Home, greeting the driver by first name) link to the full terms; accepting in the full-terms
 * screen returns RESULT_OK to whoever opened it, accepting in Home opens Home again to route on.
 */
class TermsAndConditionsFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: TermsAndConditionsViewModel

    @Inject
    lateinit var termsInfoViewModel: TermsAndConditionsInfoViewModel

    /**
     * Read from the arguments on every access; newInstance always stores it, and the cast fails if
     * the fragment was built without newInstance.
     */
    private val contentType
        get() = requireArguments().getSerializable(ARGUMENT_CONTENT_TYPE) as TermsAndConditionsContentsEnum

    /**
     * FULL reports the full-terms screen; every other content type reports the short one.
     */
    override val analyticsScreenName
        get() = if (contentType == TermsAndConditionsContentsEnum.FULL) {
            TermsAndConditionsAnalyticsScreenEvents.TERMS_AND_CONDITIONS_FULL
        } else {
            TermsAndConditionsAnalyticsScreenEvents.TERMS_AND_CONDITIONS_SHORT
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_terms_and_conditions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty turns a missing argument into an empty string, which takes the plain-title
        // branch just as an empty name does.
        val firstName = requireArguments().getString(ARGUMENT_FIRST_NAME).orEmpty()
        view.findViewById<TextView>(R.id.termsTitleText).text = if (firstName.isEmpty()) {
            getString(R.string.terms_and_conditions_title)
        } else {
            getString(R.string.terms_and_conditions_greeting, firstName)
        }
        val fullTermsButton = view.findViewById<ElkeButton>(R.id.fullTermsButton)
        // Hidden on the full terms, where the button would only open the same content again.
        fullTermsButton.visibility = if (contentType == TermsAndConditionsContentsEnum.FULL) View.GONE else View.VISIBLE
        fullTermsButton.setOnClickListener {
            // Started from the host activity, so the full-terms result arrives in that activity's
            // onActivityResult, not in this fragment.
            requireActivity().startActivityForResult(
                TermsAndConditionsActivity.newIntent(context, TermsAndConditionsContentsEnum.FULL),
                TermsAndConditionsActivity.REQUEST_TERMS_AND_CONDITIONS
            )
        }
        view.findViewById<ElkeProgressButton>(R.id.acceptTermsButton).setOnClickListener {
            // Sends the version held by termsInfoViewModel, the same holder that the shown text is
            // read from.
            viewModel.acceptTerms(termsInfoViewModel.version)
        }
        // Retry asks again for the same content type this fragment was created with.
        view.findViewById<ElkeButton>(R.id.retryButton).setOnClickListener { viewModel.queryTerms(contentType) }

        // Both channels are being read before queryTerms below starts the first load.
        launch { viewModel.stateSubscription.consumeEach { handleNewState(it) } }
        launch { viewModel.eventSubscription.consumeEach { handleEvent(it) } }
        viewModel.queryTerms(contentType)
    }

    private fun handleNewState(state: TermsAndConditionsState) {
        val view = requireView()
        view.findViewById<View>(R.id.loadingLayout).visibility = if (state.isLoadingTerms) View.VISIBLE else View.GONE
        val errorLayout = view.findViewById<View>(R.id.errorLayout)
        errorLayout.visibility = if (state.hasError) View.VISIBLE else View.GONE
        // Error texts and image change only when a state carries assets; a state without them
        // leaves the last ones in place.
        state.errorAssets?.let {
            view.findViewById<TextView>(R.id.errorTitleText).setText(it.title)
            view.findViewById<TextView>(R.id.errorDescriptionText).setText(it.description)
            view.findViewById<ImageView>(R.id.errorImage).setImageResource(it.bigImage)
        }
        // The terms are in termsInfoViewModel once a state lets them be accepted.
        val contentLayout = view.findViewById<View>(R.id.termsContentLayout)
        // The text is refreshed only when the terms can be accepted and there is no error. While
        // an acceptance runs, the layout keeps whatever visibility it had: isAcceptingTerms true
        // with canAcceptTerms false skips both branches, so the text stays under the progress
        // button.
        if (state.canAcceptTerms && !state.hasError) {
            view.findViewById<TextView>(R.id.termsContentText).text = termsInfoViewModel.content.formatHtml()
            contentLayout.visibility = View.VISIBLE
        } else if (!state.isAcceptingTerms) {
            contentLayout.visibility = View.GONE
        }
        view.findViewById<ElkeProgressButton>(R.id.acceptTermsButton).apply {
            // Enabled when the terms can be accepted or an acceptance is running; a loading or
            // error state alone leaves it disabled.
            isEnabled = state.canAcceptTerms || state.isAcceptingTerms
            isProgressVisible = state.isAcceptingTerms
        }
    }

    private fun handleEvent(event: Event<TermsAndConditionsAcceptEvents?>) {
        // Null, for an event already handled, matches no branch and does nothing, as does any
        // other event type.
        when (val content = event.contentIfNotHandled) {
            is AcceptTermsSuccess -> onTermsAccepted()
            is AcceptTermsFailure -> showFailureDialog(context, content.error)
            is ShowExceptionError -> showErrorDialog(context, content.errorAsset)
        }
    }

    private fun onTermsAccepted() {
        val host = requireActivity()
        // The result is set before finish, so the caller of the full-terms screen receives
        // RESULT_OK.
        host.setResult(Activity.RESULT_OK)
        if (host is TermsAndConditionsActivity) {
            host.finish()
        } else {
            // recreate rebuilds the host activity from onCreate instead of closing it.
            host.recreate()
        }
    }

    companion object {
        private const val ARGUMENT_CONTENT_TYPE = "content_type"
        private const val ARGUMENT_FIRST_NAME = "first_name"

        /**
         * firstName may be empty; onViewCreated then shows the plain title instead of the
         * greeting.
         */
        fun newInstance(contentType: TermsAndConditionsContentsEnum, firstName: String) =
            TermsAndConditionsFragment().addArguments {
                putSerializable(ARGUMENT_CONTENT_TYPE, contentType)
                putString(ARGUMENT_FIRST_NAME, firstName)
            }
    }
}
