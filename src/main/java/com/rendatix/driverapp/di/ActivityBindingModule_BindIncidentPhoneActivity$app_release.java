/*
 * Registers IncidentPhoneActivity in the AndroidInjector factory map. Its class is the key for the
 * factory of an unscoped subcomponent that installs IncidentPhoneFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneFragmentProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindIncidentPhoneActivity$app_release {
  private ActivityBindingModule_BindIncidentPhoneActivity$app_release() {}

  /**
   * Dagger supplies the subcomponent factory as the map value. An AndroidInjector lookup by
   * IncidentPhoneActivity's class therefore creates this subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(IncidentPhoneActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentPhoneActivitySubcomponent.Factory builder);

  /**
   * IncidentPhoneFragmentProvider's bindings are visible only within this subcomponent and its
   * children. The missing scope annotation means no binding here is cached per activity.
   */
  @dagger.Subcomponent(
      modules = IncidentPhoneFragmentProvider.class
  )
  public interface IncidentPhoneActivitySubcomponent extends AndroidInjector<IncidentPhoneActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentPhoneActivity> {}
  }
}
