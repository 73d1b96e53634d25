/*
 * Makes the same kind of binding for OrderMapFragment under its own module name, so the retail
 * order screen's component can inject that fragment through a subcomponent of its own.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderMapFragment in the retail order screen.
 */
@dagger.Module(subcomponents = OrderRetailFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.class)
public abstract class OrderRetailFragmentProvider_ProvideOrderMap$app_release {
  private OrderRetailFragmentProvider_ProvideOrderMap$app_release() {}

  /**
   * The map key is the fragment class, so lookup uses the exact runtime class of the fragment
   * being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OrderMapFragmentSubcomponent extends AndroidInjector<OrderMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderMapFragment> {}
  }
}
