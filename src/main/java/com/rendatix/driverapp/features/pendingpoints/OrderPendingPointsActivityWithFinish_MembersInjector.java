/*
 * Sets the three injected fields of an OrderPendingPointsActivityWithFinish from Dagger providers.
 * The constructor or create stores the providers. injectMembers then asks each provider for one
 * value and hands it to the matching static inject method, which writes it straight into the
 * activity's field. Each static method can also be called alone to fill a single field.
 */
package com.rendatix.driverapp.features.pendingpoints;

import androidx.lifecycle.ViewModelProvider;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPendingPointsActivityWithFinish_MembersInjector implements MembersInjector<OrderPendingPointsActivityWithFinish> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  public OrderPendingPointsActivityWithFinish_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
  }

  public static MembersInjector<OrderPendingPointsActivityWithFinish> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider) {
    return new OrderPendingPointsActivityWithFinish_MembersInjector(viewModelFactoryProvider, remoteConfigWrapperProvider, errorNavigatorProvider);
  }

  @Override
  public void injectMembers(OrderPendingPointsActivityWithFinish instance) {
    // Fields are filled in a fixed order: view-model factory, then remote-config wrapper, then
    // error navigator. A provider is queried only when this runs, so if one throws, the fields
    // after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
    injectErrorNavigator(instance, errorNavigatorProvider.get());
  }

  public static void injectViewModelFactory(OrderPendingPointsActivityWithFinish instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This assigns the field directly, so the activity's field must stay non-private for this
    // package-level write to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRemoteConfigWrapper(OrderPendingPointsActivityWithFinish instance,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }

  public static void injectErrorNavigator(OrderPendingPointsActivityWithFinish instance,
      ErrorNavigator errorNavigator) {
    instance.errorNavigator = errorNavigator;
  }
}
