/*
 * Registers OrderCorpActivity for injection by class, behind a @PerActivity subcomponent that
 * installs OrderCorpFragmentProvider.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOrderCorpActivity$app_release {
  private ActivityBindingModule_BindOrderCorpActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OrderCorpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderCorpActivitySubcomponent.Factory builder);

  /**
   * Bindings from OrderCorpFragmentProvider exist only inside this subcomponent, so objects
   * outside OrderCorpActivity's graph cannot depend on them.
   */
  @Subcomponent(
    modules = {
    OrderCorpFragmentProvider.class
  }
  )
  @PerActivity
  public interface OrderCorpActivitySubcomponent extends AndroidInjector<OrderCorpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderCorpActivity> {}
  }
}
