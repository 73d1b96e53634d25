/*
 * Lets the dispatching injector fill OrderCurrentPointRetailFragment. Its class keys the map entry
 * below, and the Factory found there builds a subcomponent for that fragment instance and injects
 * it.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.retail.OrderCurrentPointRetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderCurrentPointRetailFragment in the retail order screen.
 */
@dagger.Module(subcomponents = OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release.OrderCurrentPointRetailFragmentSubcomponent.class)
public abstract class OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release {
  private OrderRetailFragmentProvider_ProvideRetailCurrentPoint$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OrderCurrentPointRetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderCurrentPointRetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OrderCurrentPointRetailFragmentSubcomponent extends AndroidInjector<OrderCurrentPointRetailFragment> {
    /**
     * Its create takes the fragment itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderCurrentPointRetailFragment> {}
  }
}
