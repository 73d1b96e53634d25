/*
 * Registers an injector for CheckUserActivity. The module declares a per-activity subcomponent and
 * binds its builder into Dagger's map of activity injector factories, keyed by the activity class,
 * so injecting that activity goes through this subcomponent.
 */
package com.rendatix.driverapp.di;

import android.app.Activity;

import com.rendatix.driverapp.legacy.activity.CheckUserActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ActivityBindingModule_BindOldLogin$app_minSdkDefaultRelease.CheckUserActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOldLogin$app_minSdkDefaultRelease {
  private ActivityBindingModule_BindOldLogin$app_minSdkDefaultRelease() {}

  /**
   * The builder can serve as the map value because it extends AndroidInjector.Builder, which
   * implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(CheckUserActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CheckUserActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface CheckUserActivitySubcomponent extends AndroidInjector<CheckUserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CheckUserActivity> {}
  }
}
