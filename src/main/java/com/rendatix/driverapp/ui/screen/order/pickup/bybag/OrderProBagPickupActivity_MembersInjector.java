package com.rendatix.driverapp.ui.screen.order.pickup.bybag;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of OrderProBagPickupActivity, and is used when the activity injects
 * itself.
 */
public final class OrderProBagPickupActivity_MembersInjector
    implements MembersInjector<OrderProBagPickupActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  private final Provider<OrderProBagPickupViewModel> viewModelProvider;

  public OrderProBagPickupActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>>
          fragmentDispatchingAndroidInjectorProvider,
      Provider<OrderProBagPickupViewModel> viewModelProvider) {
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderProBagPickupActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>>
          fragmentDispatchingAndroidInjectorProvider,
      Provider<OrderProBagPickupViewModel> viewModelProvider) {
    return new OrderProBagPickupActivity_MembersInjector(
        fragmentDispatchingAndroidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(OrderProBagPickupActivity instance) {
    // The fragment injector is set before the view model, and both are drawn from their providers
    // at injection time.
    injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(
      OrderProBagPickupActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    // Writes the field directly, so it must stay non-private and keep this name in the activity.
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectViewModel(
      OrderProBagPickupActivity instance, OrderProBagPickupViewModel viewModel) {
    // Writes the field directly, so renaming or making viewModel private in the activity breaks
    // this injector.
    instance.viewModel = viewModel;
  }
}
