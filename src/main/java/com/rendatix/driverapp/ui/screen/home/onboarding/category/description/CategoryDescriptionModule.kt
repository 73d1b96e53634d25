/*
 * Dagger bindings for the category description screen. The category is read from the description
 * fragment's arguments and passed, with the use case, into a CategoryDescriptionViewModel that is
 * put in the ViewModel map under its class key.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.rendatix.driver.base.di.ViewModelFactory
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.data.usecase.driver.DriverCategoryUserCase
import com.rendatix.driverapp.util.DriverCategories

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelFactory::class])
class CategoryDescriptionModule {

    /**
     * ViewModelProviders scoped to the fragment returns the instance already stored for it, if one
     * exists, so the view model outlives configuration changes.
     */
    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: OnboardingCategoryDescriptionFragment
    ): CategoryDescriptionViewModel {
        return ViewModelProviders
            .of(target, factory)
            .get(CategoryDescriptionViewModel::class.java)
    }

    @Provides
    fun provideDriverCategory(fragment: OnboardingCategoryDescriptionFragment): DriverCategories {
        // The literal key matches the value of INTENT_EXTRA_CATEGORY. Missing arguments or a wrong
        // type throw here.
        return fragment.arguments!!.getSerializable("category") as DriverCategories
    }

    @Provides
    @IntoMap
    @ViewModelKey(CategoryDescriptionViewModel::class)
    fun provideViewModelMap(
        driverCategoryUserCase: DriverCategoryUserCase,
        category: DriverCategories
    ): ViewModel {
        return CategoryDescriptionViewModel(driverCategoryUserCase, category)
    }

}
