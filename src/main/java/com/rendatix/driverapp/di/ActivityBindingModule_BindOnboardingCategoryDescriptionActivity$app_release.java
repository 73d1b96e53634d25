/*
 * Registers OnboardingCategoryDescriptionActivity with Dagger's Android injection. It binds the
 * factory of a per-activity subcomponent into the injector-factory map, keyed by that activity
 * class. The subcomponent includes OnboardingCategoryDescriptionFragmentProvider, so that module's
 * bindings are available when the activity is injected. Its bindings are scoped with PerActivity.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionActivity;
import com.rendatix.driverapp.ui.screen.home.onboarding.category.description.OnboardingCategoryDescriptionFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release.OnboardingCategoryDescriptionActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * annotations and abstract bindings.
   */
  private ActivityBindingModule_BindOnboardingCategoryDescriptionActivity$app_release() {}

  /**
   * Puts the subcomponent factory in the injector-factory map under the activity class; without
   * this entry, injecting the activity fails at runtime for lack of a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardingCategoryDescriptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingCategoryDescriptionActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is built each time the activity is injected, so PerActivity bindings live
   * only as long as that one instance.
   */
  @Subcomponent(modules = OnboardingCategoryDescriptionFragmentProvider.class)
  @PerActivity
  public interface OnboardingCategoryDescriptionActivitySubcomponent extends AndroidInjector<OnboardingCategoryDescriptionActivity> {
    /**
     * The factory builds the subcomponent from the activity instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingCategoryDescriptionActivity> {}
  }
}
