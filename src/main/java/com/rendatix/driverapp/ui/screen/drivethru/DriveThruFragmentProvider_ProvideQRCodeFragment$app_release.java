/*
 * Registers an injection scope for QRCodeFragment. Its subcomponent factory is bound into the
 * class-keyed map of injector factories. Subcomponents built from it get their bindings from
 * DriveThruModule.
 */
package com.rendatix.driverapp.ui.screen.drivethru;

import com.rendatix.driverapp.di.DriveThruModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.class)
public abstract class DriveThruFragmentProvider_ProvideQRCodeFragment$app_release {
  private DriveThruFragmentProvider_ProvideQRCodeFragment$app_release() {}

  /**
   * Keyed by QRCodeFragment.class, so a dispatching injector finds this factory by the fragment's
   * runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(QRCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QRCodeFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DriveThruModule.class)
  public interface QRCodeFragmentSubcomponent extends AndroidInjector<QRCodeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRCodeFragment> {}
  }
}
