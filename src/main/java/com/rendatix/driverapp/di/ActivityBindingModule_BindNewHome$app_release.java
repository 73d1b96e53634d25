/*
 * Makes NewHomeActivity injectable by class: a @PerActivity subcomponent that installs
 * NewHomeActivityModule is declared, and its factory is stored under the NewHomeActivity class
 * key.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.NewHomeActivityModule;
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindNewHome$app_release {
  /**
   * The module holds only abstract bindings, so no instance of it is ever needed.
   */
  private ActivityBindingModule_BindNewHome$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(NewHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewHomeActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    NewHomeActivityModule.class
  }
  )
  @PerActivity
  public interface NewHomeActivitySubcomponent extends AndroidInjector<NewHomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewHomeActivity> {}
  }
}
