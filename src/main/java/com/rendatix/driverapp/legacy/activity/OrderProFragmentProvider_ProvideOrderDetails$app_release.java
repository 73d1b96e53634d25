/*
 * Contributes a per-fragment subcomponent for OrderDetailsProFragment. When such a fragment asks
 * the dispatching injector for its fields, the injector finds the bound factory under the
 * fragment's class. It then creates a new subcomponent around that fragment instance and injects
 * it. The subcomponent sees every binding of the parent component that installs this module.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.pro.OrderDetailsProFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderDetailsProFragment.
 */
@dagger.Module(subcomponents = OrderProFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsProFragmentSubcomponent.class)
public abstract class OrderProFragmentProvider_ProvideOrderDetails$app_release {
  /**
   * Module is used only through its annotations and is never instantiated.
   */
  private OrderProFragmentProvider_ProvideOrderDetails$app_release() {}

  /**
   * Keyed by OrderDetailsProFragment so dispatch injection finds this subcomponent factory for that
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderDetailsProFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailsProFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent is built per injected fragment, and its only member is inject(fragment).
   */
  @Subcomponent
  public interface OrderDetailsProFragmentSubcomponent extends AndroidInjector<OrderDetailsProFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailsProFragment> {}
  }
}
