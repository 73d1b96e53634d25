/*
 * Supplies a DriverCategories value for injection. It asks the fragment provider for the current
 * OnboardingCategoryDescriptionFragment and passes that fragment to
 * CategoryDescriptionModule.provideDriverCategory. An instance holds the module and the provider
 * so that get() can be called repeatedly. The static methods run the same lookup without needing
 * an instance. A null result from the module ends the call with a NullPointerException.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description;

import com.rendatix.driverapp.util.DriverCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryDescriptionModule_ProvideDriverCategoryFactory implements Factory<DriverCategories> {
  private final CategoryDescriptionModule module;

  private final Provider<OnboardingCategoryDescriptionFragment> fragmentProvider;

  public CategoryDescriptionModule_ProvideDriverCategoryFactory(
      CategoryDescriptionModule module,
      Provider<OnboardingCategoryDescriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DriverCategories get() {
    return provideInstance(module, fragmentProvider);
  }

  public static DriverCategories provideInstance(
      CategoryDescriptionModule module,
      Provider<OnboardingCategoryDescriptionFragment> fragmentProvider) {
    // fragmentProvider.get() runs on every call, and this class keeps no fragment or category
    // between calls.
    return proxyProvideDriverCategory(module, fragmentProvider.get());
  }

  public static CategoryDescriptionModule_ProvideDriverCategoryFactory create(
      CategoryDescriptionModule module,
      Provider<OnboardingCategoryDescriptionFragment> fragmentProvider) {
    return new CategoryDescriptionModule_ProvideDriverCategoryFactory(module, fragmentProvider);
  }

  public static DriverCategories proxyProvideDriverCategory(
      CategoryDescriptionModule instance,
      OnboardingCategoryDescriptionFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideDriverCategory(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
