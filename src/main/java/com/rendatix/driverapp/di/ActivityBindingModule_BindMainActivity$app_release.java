/*
 * Lets MainActivity be injected. The module declares a @PerActivity subcomponent built from
 * MainActivityModule and files its factory in the map the dispatching injector searches by
 * activity class, so each activity instance gets its own child graph.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.activity.MainActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindMainActivity$app_release {
  private ActivityBindingModule_BindMainActivity$app_release() {}

  /**
   * Keyed by MainActivity's class; a second entry under the same key would make the graph fail to
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    MainActivityModule.class
  }
  )
  @PerActivity
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
