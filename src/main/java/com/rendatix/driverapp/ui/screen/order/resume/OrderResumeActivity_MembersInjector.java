/*
 * Gives an OrderResumeActivity its remote-config wrapper and its view model from two providers.
 * create stores the providers, and injectMembers fetches one value from each and passes it to a
 * static setter that writes the activity's field.
 */
package com.rendatix.driverapp.ui.screen.order.resume;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderResumeActivity_MembersInjector implements MembersInjector<OrderResumeActivity> {
  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  private final Provider<OrderResumeViewModel> viewModelProvider;

  public OrderResumeActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<OrderResumeViewModel> viewModelProvider) {
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrderResumeActivity> create(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<OrderResumeViewModel> viewModelProvider) {
    return new OrderResumeActivity_MembersInjector(firebaseRemoteConfigWrapperProvider, viewModelProvider);
  }

  /**
   * The wrapper is set before the view model. Both are fetched again from their providers on every
   * call, so a second injection replaces both fields.
   */
  @Override
  public void injectMembers(OrderResumeActivity instance) {
    injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectFirebaseRemoteConfigWrapper(OrderResumeActivity instance,
      FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    instance.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper;
  }

  /**
   * Stores whatever view model the provider returned, without checking it for null.
   */
  public static void injectViewModel(OrderResumeActivity instance,
      OrderResumeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
