/*
 * Makes SplashActivity injectable. Its @PerActivity subcomponent, built from SplashModule, is
 * reached through the factory stored in the dispatching map under SplashActivity's class, so each
 * splash instance gets its own graph.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindSplash$app_release {
  private ActivityBindingModule_BindSplash$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    SplashModule.class
  }
  )
  @PerActivity
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    // create takes the activity and binds it in the child graph for SplashModule to use.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
