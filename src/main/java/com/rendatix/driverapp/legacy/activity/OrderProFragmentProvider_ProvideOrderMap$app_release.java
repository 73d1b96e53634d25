/*
 * Lets the dispatching injector fill OrderMapFragment's fields. The map entry bound below, keyed
 * by that class, yields the Factory. Its create takes the fragment and returns a subcomponent that
 * injects it, using the bindings of the component this module is installed in.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderMapFragment.
 */
@dagger.Module(subcomponents = OrderProFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.class)
public abstract class OrderProFragmentProvider_ProvideOrderMap$app_release {
  /**
   * Module is used only through its annotations and is never instantiated.
   */
  private OrderProFragmentProvider_ProvideOrderMap$app_release() {}

  /**
   * Keyed by OrderMapFragment so dispatch injection finds this subcomponent factory for that
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderMapFragmentSubcomponent.Factory builder);

  /**
   * Created anew for each injected fragment instance.
   */
  @Subcomponent
  public interface OrderMapFragmentSubcomponent extends AndroidInjector<OrderMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderMapFragment> {}
  }
}
