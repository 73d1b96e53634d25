/*
 * Walks the onboarding from the category list to a category description and on to the terms, under
 * Robolectric. Results are fed back by hand with receiveResult. RESULT_OK from the terms finishes
 * the description with RESULT_OK, and that result finishes the category list. Activities are built
 * from the exact intents that the previous screen started, so the extras match what the app
 * passes.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding

import android.app.Activity
import android.widget.TextView
import com.rendatix.driverapp.R
import com.rendatix.driverapp.ui.screen.home.onboarding.category.OnboardingCategoryActivity
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity
import com.rendatix.driverapp.util.DriverCategories
import com.rendatix.stubserver.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding's categories and their descriptions, injected by the app's own component (MainApplication). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCategoryLeadsToItsDescriptionAndTheAcceptedTermsCloseTheOnboarding() {
        val categories = Robolectric.buildActivity(OnboardingCategoryActivity::class.java).setup().get()
        categories.findViewById<TextView>(R.id.categoryKnowMoreButton).performClick()
        val descriptionIntent = shadowOf(categories).nextStartedActivityForResult
        // The button on the category shown first sends PRIME as the serializable "category" extra.
        assertEquals(DriverCategories.PRIME, descriptionIntent.intent.getSerializableExtra("category"))

        val description = Robolectric.buildActivity(OnboardingCategoryDescriptionActivity::class.java, descriptionIntent.intent).setup().get()
        // The description screen holds one fragment per category; the one whose "category"
        // argument is PRIME is chosen, and the !! assumes every fragment has arguments.
        val prime = description.supportFragmentManager.fragments.first {
            it.arguments!!.getSerializable("category") == DriverCategories.PRIME
        }.requireView()
        // The sign-up list is filled after the view is created, so the test waits for it before
        // reading any text.
        idleUntil { prime.findViewById<TextView>(R.id.categoryDescriptionSignUpList).text.isNotEmpty() }
        assertEquals(app.getString(R.string.onboarding_category_description_prime_title),
            prime.findViewById<TextView>(R.id.categoryDescriptionTitleText).text.toString())
        assertTrue(prime.findViewById<TextView>(R.id.categoryDescriptionAdvantagesList).text.contains("Prioridade nas ofertas"))
        assertTrue(prime.findViewById<TextView>(R.id.categoryDescriptionSignUpList).text.contains("CNH com EAR"))

        description.findViewById<TextView>(R.id.onboardingCategoryDescriptionContinueButton).performClick()
        val terms = shadowOf(description).nextStartedActivityForResult
        assertEquals(TermsAndConditionsActivity::class.java.name, terms.intent.component!!.className)
        // A RESULT_OK from the terms finishes the description screen and passes RESULT_OK on to
        // its caller.
        shadowOf(description).receiveResult(terms.intent, Activity.RESULT_OK, null)
        assertTrue(description.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(description).resultCode)

        // That result, fed to the category list, finishes it too, which closes the onboarding.
        shadowOf(categories).receiveResult(descriptionIntent.intent, Activity.RESULT_OK, null)
        assertTrue(categories.isFinishing)
    }
}
