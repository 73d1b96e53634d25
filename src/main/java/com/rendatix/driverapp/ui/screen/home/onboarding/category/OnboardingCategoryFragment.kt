/*
 * Shows one driver category as a page of onboarding, with an image, a title, an explanation and a
 * button that opens the category description screen. The category travels in the fragment's
 * arguments bundle: newInstance sets it, and onViewCreated reads it back, fills the views and
 * wires the button. Views are found through private extension getters that call requireView, so
 * they can only be used while the fragment has a view.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.rendatix.driver.base.report.analytics.AnalyticsScreenEvent
import com.rendatix.driver.base.ui.addArguments
import com.rendatix.driver.base.ui.screen.base.BaseFragment
import com.rendatix.driver.base.util.exhaustive
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity
import com.rendatix.driverapp.util.DriverCategories
import com.rendatix.elke.widget.button.ElkeButton

/**
 * Each getter looks the view up again on every access through requireView, which throws if the
 * fragment has no view yet or no longer has one.
 */
private val OnboardingCategoryFragment.categoryImage get() = requireView().findViewById<ImageView>(R.id.categoryImage)
private val OnboardingCategoryFragment.categoryTitleText get() = requireView().findViewById<TextView>(R.id.categoryTitleText)
private val OnboardingCategoryFragment.categoryExplanationText get() = requireView().findViewById<TextView>(R.id.categoryExplanationText)
private val OnboardingCategoryFragment.categoryKnowMoreButton get() = requireView().findViewById<ElkeButton>(R.id.categoryKnowMoreButton)

class OnboardingCategoryFragment: BaseFragment() {

    companion object {

        /**
         * Stores the category as a Serializable under INTENT_EXTRA_CATEGORY, so it comes back with
         * the arguments when the system recreates the fragment.
         */
        fun newInstance(category: DriverCategories): OnboardingCategoryFragment {
            return OnboardingCategoryFragment().addArguments {
                putSerializable(INTENT_EXTRA_CATEGORY, category)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws a NullPointerException or ClassCastException if the arguments are missing or hold
        // no DriverCategories under this key.
        val category = arguments!!.getSerializable(INTENT_EXTRA_CATEGORY) as DriverCategories
        initializeActivity(category)
        addListeners(category)
    }

    override val analyticsScreenName: AnalyticsScreenEvent?
        get() = null

    // Picks the image and three texts for the category. The when is made an expression by
    // exhaustive, so a new category constant needs a branch here before the code compiles.
    private fun initializeActivity(category: DriverCategories) {
        when(category) {
            DriverCategories.START -> {
                categoryImage.setImageResource(R.drawable.img_driver_start)
                categoryTitleText.text = getString(R.string.onboarding_category_start_title)
                categoryExplanationText.text =
                    getString(R.string.onboarding_category_start_explanation_text)
                categoryKnowMoreButton.text =
                    getString(R.string.onboarding_category_start_button_text)
            }
            DriverCategories.PRIME -> {
                categoryImage.setImageResource(R.drawable.img_driver_prime)
                categoryTitleText.text = getString(R.string.onboarding_category_prime_title)
                categoryExplanationText.text =
                    getString(R.string.onboarding_category_prime_explanation_text)
                categoryKnowMoreButton.text =
                    getString(R.string.onboarding_category_prime_button_text)
            }
        }.exhaustive
    }

    private fun addListeners(category: DriverCategories) {
        // The description screen is started from the host activity, so its result for request code
        // 1000 goes to the activity's onActivityResult and not to this fragment.
        categoryKnowMoreButton.setOnClickListener {
            activity!!.startActivityForResult(
                OnboardingCategoryDescriptionActivity.newIntent(context!!, category),
                1000
            )
        }
    }

}
