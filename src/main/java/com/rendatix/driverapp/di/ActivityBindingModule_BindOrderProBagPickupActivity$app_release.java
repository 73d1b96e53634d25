/*
 * Declares how OrderProBagPickupActivity is injected. Its child graph combines
 * OrderProBagPickupModule with the fragment provider, so fragments it hosts inject as children of
 * the same graph and see the module's bindings.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupActivity;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupFragmentProvider;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.OrderProBagPickupModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the OrderProBagPickupActivity subcomponent with the parent component so each injected activity
 * gets its own graph.
 */
@Module(
  subcomponents = ActivityBindingModule_BindOrderProBagPickupActivity$app_release.OrderProBagPickupActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindOrderProBagPickupActivity$app_release {
  private ActivityBindingModule_BindOrderProBagPickupActivity$app_release() {}

  /**
   * The map entry keyed by OrderProBagPickupActivity lets the dispatching injector find this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderProBagPickupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderProBagPickupActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    OrderProBagPickupModule.class,
    OrderProBagPickupFragmentProvider.class
  }
  )
  public interface OrderProBagPickupActivitySubcomponent extends AndroidInjector<OrderProBagPickupActivity> {
    // create receives the activity and binds it in the child graph for the modules to use.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderProBagPickupActivity> {}
  }
}
