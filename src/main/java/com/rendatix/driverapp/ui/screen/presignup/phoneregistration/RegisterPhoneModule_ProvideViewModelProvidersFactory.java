/*
 * Supplies a RegisterPhoneViewModel by fetching a ViewModelProvider.Factory and the target
 * RegisterPhoneFragment, then asking RegisterPhoneModule.provideViewModelProviders to combine
 * them. get goes through provideInstance, which resolves both providers and passes their values to
 * proxyProvideViewModelProviders. There a null result fails with a NullPointerException. The
 * output type is the same one RegisterPhoneFragment_MembersInjector expects from its Provider.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPhoneModule_ProvideViewModelProvidersFactory implements Factory<RegisterPhoneViewModel> {
  private final RegisterPhoneModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<RegisterPhoneFragment> targetProvider;

  public RegisterPhoneModule_ProvideViewModelProvidersFactory(RegisterPhoneModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RegisterPhoneFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public RegisterPhoneViewModel get() {
    return provideInstance(module, factoryProvider, targetProvider);
  }

  public static RegisterPhoneViewModel provideInstance(RegisterPhoneModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RegisterPhoneFragment> targetProvider) {
    // The factory is resolved before the target fragment, and both are fetched again on each get.
    return proxyProvideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static RegisterPhoneModule_ProvideViewModelProvidersFactory create(RegisterPhoneModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RegisterPhoneFragment> targetProvider) {
    return new RegisterPhoneModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static RegisterPhoneViewModel proxyProvideViewModelProviders(RegisterPhoneModule instance,
      ViewModelProvider.Factory factory, RegisterPhoneFragment target) {
    // Only the returned view model is null-checked. The factory and target are passed to the
    // module unchecked.
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
