/*
 * Assigns a CategoryDescriptionViewModel to the viewModel field of
 * OnboardingCategoryDescriptionFragment. injectMembers asks the provider for one value per call
 * and passes it to the static injectViewModel. That method writes the field directly, so the field
 * must be visible within this package.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingCategoryDescriptionFragment_MembersInjector implements MembersInjector<OnboardingCategoryDescriptionFragment> {
  private final Provider<CategoryDescriptionViewModel> viewModelProvider;

  public OnboardingCategoryDescriptionFragment_MembersInjector(
      Provider<CategoryDescriptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardingCategoryDescriptionFragment> create(
      Provider<CategoryDescriptionViewModel> viewModelProvider) {
    return new OnboardingCategoryDescriptionFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardingCategoryDescriptionFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      OnboardingCategoryDescriptionFragment instance, CategoryDescriptionViewModel viewModel) {
    // Injecting the same fragment again overwrites this field with the provider's latest value.
    instance.viewModel = viewModel;
  }
}
