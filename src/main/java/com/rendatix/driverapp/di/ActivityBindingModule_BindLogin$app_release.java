/*
 * Wires LoginActivity into injection by class: its subcomponent's factory goes into a map keyed by
 * LoginActivity, which the dispatching injector reads to build a fresh subcomponent and inject the
 * activity.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.login.ui.LoginFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindLogin$app_release {
  private ActivityBindingModule_BindLogin$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    LoginFragmentProvider.class
  }
  )
  @PerActivity
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
