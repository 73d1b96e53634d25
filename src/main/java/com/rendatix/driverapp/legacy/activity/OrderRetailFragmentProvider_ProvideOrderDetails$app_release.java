/*
 * Lets the dispatching injector fill OrderDetailsFragment's fields through a subcomponent created
 * for each fragment instance; the parent component's bindings are visible inside it.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderDetailsFragment in the retail order screen.
 */
@dagger.Module(subcomponents = OrderRetailFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.class)
public abstract class OrderRetailFragmentProvider_ProvideOrderDetails$app_release {
  /**
   * Private, because the module is read only through its annotations and never instantiated.
   */
  private OrderRetailFragmentProvider_ProvideOrderDetails$app_release() {}

  /**
   * Puts the Factory into the class-keyed map under OrderDetailsFragment. A second binding for the
   * same class in one component is a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OrderDetailsFragmentSubcomponent extends AndroidInjector<OrderDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailsFragment> {}
  }
}
