/*
 * Registers a Dagger Android injector for the category description fragment, built with the
 * bindings from CategoryDescriptionModule.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OnboardingCategoryDescriptionFragmentProvider {
    @ContributesAndroidInjector(modules = [ CategoryDescriptionModule::class ])
    internal abstract fun provideCategoryDescriptionFragment(): OnboardingCategoryDescriptionFragment
}
