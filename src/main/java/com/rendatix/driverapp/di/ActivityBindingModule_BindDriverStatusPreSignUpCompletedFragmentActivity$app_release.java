/*
 * Registers an injector keyed by the DriverStatusPreSignUpCompletedFragment class. The
 * subcomponent it binds into the AndroidInjector factory map installs
 * DriverStatusPreSignUpCompletedFragmentProvider, so the fragment's injection graph includes that
 * module's bindings.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragmentProvider;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.class)
public abstract class ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release {
  private ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release() {}

  /**
   * The key is the fragment class, so an AndroidInjector lookup made for this fragment, not for an
   * activity, is the one that reaches this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(DriverStatusPreSignUpCompletedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent carries no scope annotation. Unscoped bindings from the listed module
   * therefore give a new object on each request inside it.
   */
  @dagger.Subcomponent(
      modules = DriverStatusPreSignUpCompletedFragmentProvider.class
  )
  public interface DriverStatusPreSignUpCompletedFragmentSubcomponent extends AndroidInjector<DriverStatusPreSignUpCompletedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DriverStatusPreSignUpCompletedFragment> {}
  }
}
