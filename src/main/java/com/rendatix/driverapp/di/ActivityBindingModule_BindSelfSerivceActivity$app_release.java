/*
 * Makes SelfServiceScanActivity injectable by class; the subcomponent installs
 * SelfServiceFragmentProvider and SelfServiceModule and has no scope.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.features.selfservice.di.SelfServiceFragmentProvider;
import com.rendatix.driverapp.features.selfservice.di.SelfServiceModule;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindSelfSerivceActivity$app_release {
  private ActivityBindingModule_BindSelfSerivceActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SelfServiceScanActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelfServiceScanActivitySubcomponent.Factory builder);

  /**
   * Both modules feed one graph, so a type bound in each would clash as a duplicate binding.
   */
  @Subcomponent(
    modules = {
    SelfServiceFragmentProvider.class,
    SelfServiceModule.class
  }
  )
  public interface SelfServiceScanActivitySubcomponent extends AndroidInjector<SelfServiceScanActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelfServiceScanActivity> {}
  }
}
