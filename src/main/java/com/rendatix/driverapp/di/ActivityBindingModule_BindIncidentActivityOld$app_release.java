/*
 * Registers IncidentActivityOld for injection. The factory of a @PerActivity subcomponent without
 * modules is placed in the class-keyed AndroidInjector factory map.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.class)
public abstract class ActivityBindingModule_BindIncidentActivityOld$app_release {
  private ActivityBindingModule_BindIncidentActivityOld$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(IncidentActivityOld.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IncidentActivityOldSubcomponent.Factory builder);

  @dagger.Subcomponent
  @PerActivity
  public interface IncidentActivityOldSubcomponent extends AndroidInjector<IncidentActivityOld> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncidentActivityOld> {}
  }
}
