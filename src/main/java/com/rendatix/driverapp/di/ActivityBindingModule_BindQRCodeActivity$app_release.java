/*
 * Makes QRCodeActivity injectable by class, backed by a @PerActivity subcomponent that installs
 * DriveThruFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.drivethru.DriveThruFragmentProvider;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindQRCodeActivity$app_release {
  private ActivityBindingModule_BindQRCodeActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(QRCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QRCodeActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    DriveThruFragmentProvider.class
  }
  )
  @PerActivity
  public interface QRCodeActivitySubcomponent extends AndroidInjector<QRCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QRCodeActivity> {}
  }
}
