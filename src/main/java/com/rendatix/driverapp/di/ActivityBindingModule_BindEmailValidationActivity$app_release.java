/*
 * Registers EmailValidationActivity in the AndroidInjector factory map. Under its class key sits
 * the factory of a @PerActivity subcomponent that installs EmailValidationFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationFragmentProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindEmailValidationActivity$app_release {
  private ActivityBindingModule_BindEmailValidationActivity$app_release() {}

  /**
   * If the class key is repeated in another module bound into the same map, Dagger fails to build
   * the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(EmailValidationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailValidationActivitySubcomponent.Factory builder);

  @dagger.Subcomponent(
      modules = EmailValidationFragmentProvider.class
  )
  @PerActivity
  public interface EmailValidationActivitySubcomponent extends AndroidInjector<EmailValidationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailValidationActivity> {}
  }
}
