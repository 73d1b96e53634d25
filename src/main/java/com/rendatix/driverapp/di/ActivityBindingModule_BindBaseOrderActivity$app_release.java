/*
 * Registers an injector for BaseOrderActivity. The factory of a @PerActivity subcomponent is bound
 * into the map of AndroidInjector factories under the activity's class key.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindBaseOrderActivity$app_release {
  private ActivityBindingModule_BindBaseOrderActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(BaseOrderActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseOrderActivitySubcomponent.Factory builder);

  @dagger.Subcomponent
  @PerActivity
  public interface BaseOrderActivitySubcomponent extends AndroidInjector<BaseOrderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseOrderActivity> {}
  }
}
