/*
 * Fills the three dependencies a SelfServiceScanFragment receives from Dagger: a view-model
 * factory, an OfferUseCase and a remote-config wrapper. The constructor and create keep one
 * provider per dependency. injectMembers then draws a value from each provider and passes it to a
 * static inject method, which assigns the fragment field directly. Each static method can also be
 * called on its own to set or replace a single field.
 */
package com.rendatix.driverapp.features.selfservice.ui;

import androidx.lifecycle.ViewModelProvider;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.offer.data.OfferUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfServiceScanFragment_MembersInjector implements MembersInjector<SelfServiceScanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OfferUseCase> offerUseCaseProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public SelfServiceScanFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OfferUseCase> offerUseCaseProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.offerUseCaseProvider = offerUseCaseProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  public static MembersInjector<SelfServiceScanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OfferUseCase> offerUseCaseProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new SelfServiceScanFragment_MembersInjector(viewModelFactoryProvider, offerUseCaseProvider, remoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(SelfServiceScanFragment instance) {
    // Assignment runs in declaration order, view-model factory first and remote-config wrapper
    // last. If a provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOfferUseCase(instance, offerUseCaseProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }

  public static void injectViewModelFactory(SelfServiceScanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectOfferUseCase(SelfServiceScanFragment instance,
      OfferUseCase offerUseCase) {
    // Writes the use case straight into the fragment with no null check, so a null passed here
    // ends up in the field.
    instance.offerUseCase = offerUseCase;
  }

  public static void injectRemoteConfigWrapper(SelfServiceScanFragment instance,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
