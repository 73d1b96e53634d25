/*
 * Declares a Dagger module that registers a subcomponent for SelfServiceScanFragment, which
 * injects the fragment using the bindings from SelfServiceModule.
 */
package com.rendatix.driverapp.features.selfservice.di;

import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.class
    }
)
public abstract class SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release {
  // The private constructor keeps this abstract module from being instantiated or subclassed
  // outside this class.
  private SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release() {
  }

  // Puts the subcomponent's factory into the map keyed by fragment class, so a
  // DispatchingAndroidInjector can look it up when asked to inject a SelfServiceScanFragment.
  @Binds
  @IntoMap
  @ClassKey(SelfServiceScanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelfServiceScanFragmentSubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          SelfServiceModule.class
      }
  )
  public interface SelfServiceScanFragmentSubcomponent extends AndroidInjector<SelfServiceScanFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelfServiceScanFragment> {
    }
  }
}
