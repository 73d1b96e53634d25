package com.rendatix.driverapp.legacy.activity.order;

import androidx.fragment.app.Fragment;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the order screen. It sets the base menu's remote config wrapper,
 * then the fragment injector field.
 */
public final class OrderProActivity_MembersInjector implements MembersInjector<OrderProActivity> {
  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  public OrderProActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<OrderProActivity> create(
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new OrderProActivity_MembersInjector(
        remoteConfigWrapperProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OrderProActivity instance) {
    // Base-class field first, then this class's field. Each provider's get() is called once per
    // injection.
    BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(
        instance, remoteConfigWrapperProvider.get());
    injectFragmentDispatchingAndroidInjector(
        instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFragmentDispatchingAndroidInjector(
      OrderProActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
