/*
 * Puts a factory for OrderDetailsFragment's subcomponent into the class-keyed injector map. When
 * that fragment asks to be injected, the dispatcher can then resolve it. The private constructor
 * stops anyone from creating the module.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderDetailsFragment.
 */
@dagger.Module(subcomponents = OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.class)
public abstract class OrderCorpFragmentProvider_ProvideOrderDetails$app_release {
  private OrderCorpFragmentProvider_ProvideOrderDetails$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(OrderDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderDetailsFragmentSubcomponent.Factory builder);

  /**
   * Has no extra modules, so injection uses only what the parent component already binds.
   */
  @Subcomponent
  public interface OrderDetailsFragmentSubcomponent extends AndroidInjector<OrderDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailsFragment> {}
  }
}
