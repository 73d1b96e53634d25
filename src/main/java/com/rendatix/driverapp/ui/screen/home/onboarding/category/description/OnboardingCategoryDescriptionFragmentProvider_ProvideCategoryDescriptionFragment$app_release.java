package com.rendatix.driverapp.ui.screen.home.onboarding.category.description;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Declares a subcomponent per OnboardingCategoryDescriptionFragment. CategoryDescriptionModule
 * bindings are resolved inside it.
 */
@dagger.Module(
  subcomponents =
      OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent.class
)
public abstract class OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release {
  private OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release() {}

  /**
   * Registers the subcomponent builder in the fragment-keyed injector map. Without this entry,
   * injecting this fragment type finds no factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(OnboardingCategoryDescriptionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OnboardingCategoryDescriptionFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = CategoryDescriptionModule.class)
  public interface OnboardingCategoryDescriptionFragmentSubcomponent extends AndroidInjector<OnboardingCategoryDescriptionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnboardingCategoryDescriptionFragment> {}
  }
}
