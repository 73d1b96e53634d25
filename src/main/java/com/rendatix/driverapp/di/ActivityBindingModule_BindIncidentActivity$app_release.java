/*
 * Registers IncidentActivity from the incident package in the AndroidInjector factory map. Its
 * subcomponent installs IncidentModule and carries no scope annotation.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.IncidentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindIncidentActivity$app_release {
  private ActivityBindingModule_BindIncidentActivity$app_release() {}

  /**
   * The class key must be unique in the map, so IncidentActivityOld, a distinct class, gets its
   * own entry beside this one.
   */
  @Binds
  @IntoMap
  @ClassKey(IncidentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentActivitySubcomponent.Factory builder);

  /**
   * Without a scope, bindings from IncidentModule here are not cached per activity unless they
   * carry a scope of their own.
   */
  @dagger.Subcomponent(
      modules = IncidentModule.class
  )
  public interface IncidentActivitySubcomponent extends AndroidInjector<IncidentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentActivity> {}
  }
}
