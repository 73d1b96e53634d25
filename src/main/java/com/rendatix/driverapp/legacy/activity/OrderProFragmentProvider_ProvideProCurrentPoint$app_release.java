/*
 * Adds OrderCurrentPointProFragment to the fragments the dispatching injector can fill. Injection
 * runs from the fragment class to the map entry, to the subcomponent Factory, to a new
 * subcomponent bound to that fragment instance, and finally to its inject method. The parent
 * component's bindings are available throughout.
 */
package com.rendatix.driverapp.legacy.activity;

import com.rendatix.driverapp.legacy.fragment.pro.OrderCurrentPointProFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/*
 * Binds the subcomponent factory that injects OrderCurrentPointProFragment.
 */
@dagger.Module(subcomponents = OrderProFragmentProvider_ProvideProCurrentPoint$app_release.OrderCurrentPointProFragmentSubcomponent.class)
public abstract class OrderProFragmentProvider_ProvideProCurrentPoint$app_release {
  /**
   * Module is used only through its annotations and is never instantiated.
   */
  private OrderProFragmentProvider_ProvideProCurrentPoint$app_release() {}

  /**
   * Registers the factory in the class-keyed map that DispatchingAndroidInjector looks up when
   * OrderCurrentPointProFragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderCurrentPointProFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderCurrentPointProFragmentSubcomponent.Factory builder);

  /**
   * Extends AndroidInjector, so inject(fragment) is the only member it needs.
   */
  @Subcomponent
  public interface OrderCurrentPointProFragmentSubcomponent extends AndroidInjector<OrderCurrentPointProFragment> {
    /**
     * create takes the fragment instance, which the subcomponent can then provide as a dependency.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderCurrentPointProFragment> {}
  }
}
