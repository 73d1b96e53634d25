/*
 * Registers an injection scope for DGDInstructionsFragment. The subcomponent's factory is bound
 * into the map of injector factories keyed by fragment class, so a dispatching injector can find
 * it by the fragment's class. Each subcomponent built from it draws its extra bindings from
 * DGDInstructionsModule.
 */
package com.rendatix.driverapp.ui.screen.dgd;

import com.rendatix.driverapp.di.DGDInstructionsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release.DGDInstructionsFragmentSubcomponent.class)
public abstract class DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release {
  private DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release() {}

  /**
   * The map key is DGDInstructionsFragment.class, and only one factory may sit under a given key
   * in the same map.
   */
  @Binds
  @IntoMap
  @ClassKey(DGDInstructionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DGDInstructionsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DGDInstructionsModule.class)
  public interface DGDInstructionsFragmentSubcomponent extends AndroidInjector<DGDInstructionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DGDInstructionsFragment> {}
  }
}
