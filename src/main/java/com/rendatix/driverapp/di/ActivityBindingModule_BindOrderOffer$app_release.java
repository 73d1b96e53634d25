/*
 * Binds OrderOfferActivity's subcomponent factory into Dagger's map of injector factories keyed by
 * activity class, so that AndroidInjection.inject in that activity finds its injector. The
 * subcomponent is scoped @PerActivity, so bindings in that scope are created once for each
 * activity instance.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of the legacy offer screen, which AppWaker opens for an offer push.
 */
@Module(subcomponents = ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindOrderOffer$app_release {
  private ActivityBindingModule_BindOrderOffer$app_release() {}

  /**
   * OrderOfferActivity.class is the key that dispatching injection looks up, and Dagger rejects a
   * second map entry with the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderOfferActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderOfferActivitySubcomponent.Factory builder);

  @Subcomponent
  @PerActivity
  public interface OrderOfferActivitySubcomponent extends AndroidInjector<OrderOfferActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderOfferActivity> {}
  }
}
