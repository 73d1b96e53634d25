/*
 * Registers FlechaActivity for injection. A subcomponent factory is entered into the class-keyed
 * map of AndroidInjector factories, and the activity is found there by its class.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindFlechaActivity$app_release {
  private ActivityBindingModule_BindFlechaActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(FlechaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FlechaActivitySubcomponent.Factory builder);

  /**
   * This subcomponent has neither a scope nor modules. The activity gets only parent bindings, and
   * unscoped ones are created fresh per request.
   */
  @dagger.Subcomponent
  public interface FlechaActivitySubcomponent extends AndroidInjector<FlechaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FlechaActivity> {}
  }
}
