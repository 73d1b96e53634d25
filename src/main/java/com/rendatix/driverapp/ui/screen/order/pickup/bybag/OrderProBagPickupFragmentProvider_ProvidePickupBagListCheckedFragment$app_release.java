package com.rendatix.driverapp.ui.screen.order.pickup.bybag;

import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedFragment;
import com.rendatix.driverapp.ui.screen.order.pickup.bybag.baglist.checked.PickupBagListCheckedModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release.PickupBagListCheckedFragmentSubcomponent.class)
public abstract class OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release {
  private OrderProBagPickupFragmentProvider_ProvidePickupBagListCheckedFragment$app_release() {}

  /**
   * Registers the subcomponent factory under the fragment's class key, so the dispatching injector
   * can find it for PickupBagListCheckedFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PickupBagListCheckedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickupBagListCheckedFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent gets PickupBagListCheckedModule, so its bindings exist only while injecting
   * that fragment.
   */
  @Subcomponent(modules = PickupBagListCheckedModule.class)
  public interface PickupBagListCheckedFragmentSubcomponent extends AndroidInjector<PickupBagListCheckedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickupBagListCheckedFragment> {}
  }
}
