/*
 * Shows the onboarding description for one driver category, chosen by the enum given to
 * newInstance and kept in the fragment arguments. onCreate injects the view model and asks it for
 * data at once. Once the view exists, a coroutine reads each CategoryDescriptionState from the
 * view model's subscription and redraws the screen. Each state passes through the loading, error
 * and content handlers in that order, and each handler shows or hides its own layout. The content
 * handler fills fixed texts from string resources by category and builds two bullet lists from the
 * state's arrays.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.util.exhaustive
import com.rendatix.driver.base.util.textListWithIndicator
import com.rendatix.driverapp.R
import com.rendatix.driverapp.util.DriverCategories
import com.rendatix.elke.widget.extension.getColorCompat
import com.rendatix.elke.widget.extension.gone
import com.rendatix.elke.widget.extension.visible

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

class OnboardingCategoryDescriptionFragment : BaseFragment() {

    override val analyticsScreenName: AnalyticsScreenEvent? = null

    /**
     * Set by AndroidSupportInjection.inject in onCreate; because it is lateinit, reading it before
     * that call throws.
     */
    @Inject
    lateinit var viewModel: CategoryDescriptionViewModel

    companion object {
        /**
         * The category is stored as a Serializable under the key "category". initializeCategory
         * reads the same key, so the two strings must stay equal.
         */
        fun newInstance(category: DriverCategories) =
            OnboardingCategoryDescriptionFragment().addArguments {
                putSerializable("category", category)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before requestData, because viewModel is not set until this call
        // returns.
        AndroidSupportInjection.inject(this)
        // This runs once per fragment instance, not once per view. States are only handled after
        // onViewCreated starts the collector.
        viewModel.requestData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_onboarding_category_description,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every handler reached from here uses view!!, so each state must arrive while the
        // fragment still has a view.
        launch {
            viewModel.stateSubscription.consumeEach { stateInfo ->
                handleNewState(stateInfo)
            }
        }
    }

    /**
     * Each handler decides for itself, so the flags can combine. With isLoading true and hasError
     * false, loading is shown and error and content are hidden. With both flags true, loading and
     * error are both visible and content is hidden.
     */
    private fun handleNewState(stateInfo: CategoryDescriptionState) {
        handleLoading(stateInfo)
        handleError(stateInfo)
        handleSuccess(stateInfo)
    }

    private fun handleLoading(state: CategoryDescriptionState) {
        if (state.isLoading) {
            view!!.findViewById<View>(R.id.loadingLayout).visible()
        } else {
            view!!.findViewById<View>(R.id.loadingLayout).gone()
        }
    }

    private fun handleError(state: CategoryDescriptionState) {
        if (state.hasError) {
            view!!.findViewById<View>(R.id.errorLayout).visible()

            // When hasError is true, errorAssets must be non-null, or this line throws a
            // NullPointerException.
            val errorAssets = state.errorAssets!!

            view!!.findViewById<TextView>(R.id.errorTitleText).setText(errorAssets.title)
            view!!.findViewById<TextView>(R.id.errorDescriptionText).setText(errorAssets.description)
            view!!.findViewById<ImageView>(R.id.errorImage).setImageResource(errorAssets.bigImage)
        } else {
            view!!.findViewById<View>(R.id.errorLayout).gone()
        }
    }

    private fun handleSuccess(state: CategoryDescriptionState) {
        // Content appears only when both flags are false, so it never shows alongside the loading
        // or error layout.
        if (!state.hasError && !state.isLoading) {
            view!!.findViewById<View>(R.id.contentLayout).visible()

            // The category texts are written again on every successful state, not just the first.
            initializeCategory()
            updateAdvantagesList(state.advantages)
            updateSignUpRequisitionsList(state.signUpRequisitions)
        } else {
            view!!.findViewById<View>(R.id.contentLayout).gone()
        }
    }

    private fun initializeCategory() {
        // If the argument is missing, arguments!! or the cast throws, so the fragment must be
        // created through newInstance.
        val category = arguments!!.getSerializable("category") as DriverCategories

        // Each DriverCategories entry has its own branch. The when is used as a value through
        // exhaustive, so a new entry needs a branch here.
        when (category) {
            DriverCategories.START ->
                showStartCategoryDescription()
            DriverCategories.PRIME ->
                showPrimeCategoryDescription()
        }.exhaustive
    }

    private fun updateAdvantagesList(advantages: Array<String>?) {
        // A null array hides the list and returns before any text is set. The TextView keeps its
        // old text while hidden.
        if (advantages == null) {
            view!!.findViewById<TextView>(R.id.categoryDescriptionAdvantagesList).gone()
            return
        }

        view!!.findViewById<TextView>(R.id.categoryDescriptionAdvantagesList).visible()
        // The entries are rendered by textListWithIndicator, with R.color.active as the indicator
        // color.
        view!!.findViewById<TextView>(R.id.categoryDescriptionAdvantagesList).text =
            SpannableStringBuilder().textListWithIndicator(
                advantages,
                context!!.getColorCompat(R.color.active)
            )
    }

    /**
     * Uses the same null handling and rendering as updateAdvantagesList, applied to the sign-up
     * list view.
     */
    private fun updateSignUpRequisitionsList(signUpRequisitions: Array<String>?) {
        if (signUpRequisitions == null) {
            view!!.findViewById<TextView>(R.id.categoryDescriptionSignUpList).gone()
            return
        }

        view!!.findViewById<TextView>(R.id.categoryDescriptionSignUpList).visible()
        view!!.findViewById<TextView>(R.id.categoryDescriptionSignUpList).text =
            SpannableStringBuilder().textListWithIndicator(
                signUpRequisitions,
                context!!.getColorCompat(R.color.active)
            )
    }

    /**
     * Writes the same five TextViews as showPrimeCategoryDescription; only the string resources
     * differ.
     */
    private fun showStartCategoryDescription() {
        view!!.findViewById<TextView>(R.id.categoryDescriptionTitleText).text =
            getString(R.string.onboarding_category_description_start_title)
        view!!.findViewById<TextView>(R.id.categoryDescriptionExplanationText).text =
            getString(R.string.onboarding_category_description_start_explanation)
        view!!.findViewById<TextView>(R.id.categoryDescriptionAdvantagesText).text =
            getString(R.string.onboarding_category_description_start_advantages)
        view!!.findViewById<TextView>(R.id.categoryDescriptionSignUpText).text =
            getString(R.string.onboarding_category_description_start_sign_up)
        view!!.findViewById<TextView>(R.id.categoryDescriptionExplanationSignUpText).text =
            getString(R.string.onboarding_category_description_start_explanation_sign_up)
    }

    private fun showPrimeCategoryDescription() {
        view!!.findViewById<TextView>(R.id.categoryDescriptionTitleText).text =
            getString(R.string.onboarding_category_description_prime_title)
        view!!.findViewById<TextView>(R.id.categoryDescriptionExplanationText).text =
            getString(R.string.onboarding_category_description_prime_explanation)
        view!!.findViewById<TextView>(R.id.categoryDescriptionAdvantagesText).text =
            getString(R.string.onboarding_category_description_prime_advantages)
        view!!.findViewById<TextView>(R.id.categoryDescriptionSignUpText).text =
            getString(R.string.onboarding_category_description_prime_sign_up)
        view!!.findViewById<TextView>(R.id.categoryDescriptionExplanationSignUpText).text =
            getString(R.string.onboarding_category_description_prime_explanation_sign_up)
    }
}
