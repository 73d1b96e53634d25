/*
 * Declares a Dagger subcomponent that injects BackgroundService and enters its factory in the
 * class-keyed map of AndroidInjector factories. A lookup by the service's class then finds it.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.legacy.location.BackgroundService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.class)
public abstract class ActivityBindingModule_BindBackgroundService$app_release {
  private ActivityBindingModule_BindBackgroundService$app_release() {}

  /**
   * This abstract binding has no body. Dagger uses the subcomponent factory as the map value, and
   * a second entry with the same class key is a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(BackgroundService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BackgroundServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface BackgroundServiceSubcomponent extends AndroidInjector<BackgroundService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BackgroundService> {}
  }
}
