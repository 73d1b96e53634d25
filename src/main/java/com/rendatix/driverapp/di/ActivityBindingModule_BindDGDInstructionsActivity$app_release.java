/*
 * Wires DGDInstructionsActivity into the AndroidInjector factory map. Its class is the key, and
 * the value is the factory of a @PerActivity subcomponent that also installs DGDFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.dgd.DGDFragmentProvider;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindDGDInstructionsActivity$app_release {
  private ActivityBindingModule_BindDGDInstructionsActivity$app_release() {}

  /**
   * Dagger turns the subcomponent factory into the map value for this key. The method is never
   * called directly.
   */
  @Binds
  @IntoMap
  @ClassKey(DGDInstructionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DGDInstructionsActivitySubcomponent.Factory builder);

  /**
   * Bindings from DGDFragmentProvider join this subcomponent's graph. They are visible here and in
   * its child components but not in the parent component.
   */
  @dagger.Subcomponent(
      modules = DGDFragmentProvider.class
  )
  @PerActivity
  public interface DGDInstructionsActivitySubcomponent extends AndroidInjector<DGDInstructionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DGDInstructionsActivity> {}
  }
}
