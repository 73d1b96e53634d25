/*
 * Makes TermsAndConditionsActivity injectable by class through a @PerActivity subcomponent that
 * installs TermsAndConditionsFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindTermsAndConditiongsActivity$app_release {
  private ActivityBindingModule_BindTermsAndConditiongsActivity$app_release() {}

  /**
   * Dispatch finds this factory by the runtime class TermsAndConditionsActivity, creates the
   * subcomponent with the activity, then injects it.
   */
  @Binds
  @IntoMap
  @ClassKey(TermsAndConditionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsAndConditionsActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    TermsAndConditionsFragmentProvider.class
  }
  )
  @PerActivity
  public interface TermsAndConditionsActivitySubcomponent extends AndroidInjector<TermsAndConditionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsAndConditionsActivity> {}
  }
}
