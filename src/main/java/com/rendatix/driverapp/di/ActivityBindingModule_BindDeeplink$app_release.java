/*
 * Registers DeeplinkActivity for injection. The factory of a @PerActivity subcomponent is placed
 * in the class-keyed map of AndroidInjector factories, so the lookup by the activity's class
 * resolves to it.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindDeeplink$app_release {
  private ActivityBindingModule_BindDeeplink$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DeeplinkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeeplinkActivitySubcomponent.Factory builder);

  @dagger.Subcomponent
  @PerActivity
  public interface DeeplinkActivitySubcomponent extends AndroidInjector<DeeplinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeeplinkActivity> {}
  }
}
