/*
 * Registers HomeActivity in the AndroidInjector factory map. The map value is the factory of a
 * @PerActivity subcomponent that installs HomeModule and HomeFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider;
import com.rendatix.driverapp.ui.screen.home.HomeModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindHomeActivity$app_release {
  private ActivityBindingModule_BindHomeActivity$app_release() {}

  /**
   * The abstract binding has no body. Dagger supplies the subcomponent factory as the value stored
   * under HomeActivity's class.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  /**
   * Both listed modules contribute to one graph. A type bound in both, or already bound in the
   * parent, causes a duplicate-binding error.
   */
  @dagger.Subcomponent(
      modules = {
        HomeModule.class,
        HomeFragmentProvider.class
      }
  )
  @PerActivity
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
