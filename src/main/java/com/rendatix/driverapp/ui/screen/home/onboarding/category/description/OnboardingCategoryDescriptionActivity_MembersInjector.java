/*
 * Fills the fragmentDispatchingAndroidInjector field of OnboardingCategoryDescriptionActivity with
 * a DispatchingAndroidInjector<Object> taken from its provider. injectMembers reads the provider
 * once per call and delegates to the static setter, which writes the field directly, so that field
 * must be visible within this package. The injector has to run on an activity before the activity
 * uses that field.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnboardingCategoryDescriptionActivity_MembersInjector implements MembersInjector<OnboardingCategoryDescriptionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public OnboardingCategoryDescriptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<OnboardingCategoryDescriptionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new OnboardingCategoryDescriptionActivity_MembersInjector(fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OnboardingCategoryDescriptionActivity instance) {
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(
      OnboardingCategoryDescriptionActivity instance,
      DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
