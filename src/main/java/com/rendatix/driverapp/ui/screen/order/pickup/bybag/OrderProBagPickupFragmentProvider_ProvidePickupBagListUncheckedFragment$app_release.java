package com.rendatix.driverapp.ui.screen.order.pickup.bybag;

import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedFragment;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.unchecked.PickupBagListUncheckedModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release.PickupBagListUncheckedFragmentSubcomponent.class)
public abstract class OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release {
  private OrderProBagPickupFragmentProvider_ProvidePickupBagListUncheckedFragment$app_release() {}

  /**
   * Adds the factory to the injector map keyed by PickupBagListUncheckedFragment. A duplicate key
   * would fail the graph build.
   */
  @Binds
  @IntoMap
  @ClassKey(PickupBagListUncheckedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickupBagListUncheckedFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent's bindings come from PickupBagListUncheckedModule and are scoped to
   * injecting that one fragment.
   */
  @Subcomponent(modules = PickupBagListUncheckedModule.class)
  public interface PickupBagListUncheckedFragmentSubcomponent extends AndroidInjector<PickupBagListUncheckedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickupBagListUncheckedFragment> {}
  }
}
