package com.rendatix.driverapp.ui.screen.home.onboarding

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.rendatix.driver.base.di.CustomViewModelFactory
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.service.DriverCategoryService
import com.rendatix.driverapp.data.usecase.driver.DriverCategoryUserCase
import com.rendatix.driverapp.ui.screen.home.onboarding.category.OnboardingCategoryActivity
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.CategoryDescriptionModule
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.CategoryDescriptionViewModel
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity_MembersInjector
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionFragment
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionFragment_MembersInjector
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driverapp.util.DriverCategories
import com.rendatix.stubserver.InjectingApp
import com.rendatix.stubserver.idleUntil
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApp::class)
class OnboardingTest {

    private val app = RuntimeEnvironment.getApplication() as InjectingApp
    private val useCase = DriverCategoryUserCase(DriverCategoryService(app.resources))

    /** Injects the description fragments as their subcomponent does, through CategoryDescriptionModule. */
    private val fragmentInjector = DispatchingAndroidInjector_Factory.newInstance<Any>(mapOf(
        OnboardingCategoryDescriptionFragment::class.java to Provider<AndroidInjector.Factory<*>> {
            AndroidInjector.Factory<OnboardingCategoryDescriptionFragment> {
                AndroidInjector { fragment ->
                    val module = CategoryDescriptionModule()
                    val viewModel = Provider<ViewModel> { module.provideViewModelMap(useCase, module.provideDriverCategory(fragment)) }
                    val factory = CustomViewModelFactory(mapOf(CategoryDescriptionViewModel::class.java to viewModel))
                    OnboardingCategoryDescriptionFragment_MembersInjector.injectViewModel(fragment, module.provideViewModelProviders(factory, fragment))
                }
            }
        }), emptyMap())

    init {
        app.inject = {
            if (it is OnboardingCategoryDescriptionActivity) {
                OnboardingCategoryDescriptionActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(it, fragmentInjector)
            }
        }
    }

    @Test
    fun aCategoryLeadsToItsDescriptionAndTheAcceptedTermsCloseTheOnboarding() {
        val categories = Robolectric.buildActivity(OnboardingCategoryActivity::class.java).setup().get()
        categories.findViewById<TextView>(R.id.categoryKnowMoreButton).performClick()
        val descriptionIntent = shadowOf(categories).nextStartedActivityForResult
        assertEquals(DriverCategories.PRIME, descriptionIntent.intent.getSerializableExtra("category"))

        val description = Robolectric.buildActivity(OnboardingCategoryDescriptionActivity::class.java, descriptionIntent.intent).setup().get()
        val prime = description.supportFragmentManager.fragments.first {
            it.arguments!!.getSerializable("category") == DriverCategories.PRIME
        }.requireView()
        idleUntil { prime.findViewById<TextView>(R.id.categoryDescriptionSignUpList).text.isNotEmpty() }
        assertEquals(app.getString(R.string.onboarding_category_description_prime_title),
            prime.findViewById<TextView>(R.id.categoryDescriptionTitleText).text.toString())
        assertTrue(prime.findViewById<TextView>(R.id.categoryDescriptionAdvantagesList).text.contains("Prioridade nas ofertas"))
        assertTrue(prime.findViewById<TextView>(R.id.categoryDescriptionSignUpList).text.contains("CNH com EAR"))

        description.findViewById<TextView>(R.id.onboardingCategoryDescriptionContinueButton).performClick()
        val terms = shadowOf(description).nextStartedActivityForResult
        assertEquals(TermsAndConditionsActivity::class.java.name, terms.intent.component!!.className)
        shadowOf(description).receiveResult(terms.intent, Activity.RESULT_OK, null)
        assertTrue(description.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(description).resultCode)

        shadowOf(categories).receiveResult(descriptionIntent.intent, Activity.RESULT_OK, null)
        assertTrue(categories.isFinishing)
    }
}
