/*
 * Makes WelcomeActivity injectable by class through a @PerActivity subcomponent that installs no
 * modules.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindWelcomeActivity$app_release {
  /**
   * Never instantiated; only binding declarations live in this abstract module.
   */
  private ActivityBindingModule_BindWelcomeActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
