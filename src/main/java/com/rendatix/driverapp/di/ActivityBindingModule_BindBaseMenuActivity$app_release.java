/*
 * Registers an injector for BaseMenuActivity. A @PerActivity subcomponent's factory is put into
 * the class-keyed AndroidInjector factory map, where it is found by the activity's class.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindBaseMenuActivity$app_release {
  private ActivityBindingModule_BindBaseMenuActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(BaseMenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseMenuActivitySubcomponent.Factory builder);

  @dagger.Subcomponent
  @PerActivity
  public interface BaseMenuActivitySubcomponent extends AndroidInjector<BaseMenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseMenuActivity> {}
  }
}
