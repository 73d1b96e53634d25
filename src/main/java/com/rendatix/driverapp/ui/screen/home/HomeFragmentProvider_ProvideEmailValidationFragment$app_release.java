/*
 * Registers an injection scope for DriverStatusEmailNotValidatedFragment. Its subcomponent factory
 * is bound into the class-keyed map of injector factories. Unlike the other fragment
 * registrations, this subcomponent lists no modules of its own, so the fragment's dependencies
 * must come from bindings its parent already offers.
 */
package com.rendatix.driverapp.ui.screen.home;

import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_ProvideEmailValidationFragment$app_release {
  private HomeFragmentProvider_ProvideEmailValidationFragment$app_release() {}

  /**
   * The map key is the fragment's class, so the dispatching injector matches on that exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(DriverStatusEmailNotValidatedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DriverStatusEmailNotValidatedFragmentSubcomponent.Factory builder);

  /**
   * No modules are declared, so every binding this fragment needs must come from the enclosing
   * component.
   */
  @Subcomponent
  public interface DriverStatusEmailNotValidatedFragmentSubcomponent extends AndroidInjector<DriverStatusEmailNotValidatedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DriverStatusEmailNotValidatedFragment> {}
  }
}
