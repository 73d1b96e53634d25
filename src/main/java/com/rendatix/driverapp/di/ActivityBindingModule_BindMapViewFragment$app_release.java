/*
 * Lets MapViewFragment be injected by class: the @Binds entry puts its subcomponent's factory into
 * the map under the MapViewFragment key.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.map.MapViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.class
)
public abstract class ActivityBindingModule_BindMapViewFragment$app_release {
  private ActivityBindingModule_BindMapViewFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(MapViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapViewFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules and no scope, so the fragment receives only bindings reachable from the
   * parent component; installing a module with scoped bindings here would fail the build while
   * this stays unscoped.
   */
  @Subcomponent
  public interface MapViewFragmentSubcomponent extends AndroidInjector<MapViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapViewFragment> {}
  }
}
