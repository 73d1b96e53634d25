/*
 * Declares a Dagger module that registers a subcomponent for
 * OnboardingCategoryDescriptionFragment. The @Binds @IntoMap @ClassKey method puts that
 * subcomponent's Factory into a map keyed by the fragment class, so a DispatchingAndroidInjector
 * holding that map can find it when the fragment is injected. The subcomponent draws its bindings
 * from CategoryDescriptionModule.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release.OnboardingCategoryDescriptionFragmentSubcomponent.class
)
public abstract class OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release {
  /**
   * The private constructor blocks subclassing from outside this class.
   */
  private OnboardingCategoryDescriptionFragmentProvider_ProvideCategoryDescriptionFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingCategoryDescriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingCategoryDescriptionFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CategoryDescriptionModule.class)
  public interface OnboardingCategoryDescriptionFragmentSubcomponent extends AndroidInjector<OnboardingCategoryDescriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingCategoryDescriptionFragment> {}
  }
}
