/*
 * Supplies a VerifyPhoneViewModel by fetching a ViewModelProvider.Factory and the target
 * VerifyPhoneFragment, then handing both to VerifyPhoneModule.provideViewModelProviders. Control
 * passes from get to provideInstance to proxyProvideViewModelProviders, and the last one rejects a
 * null result with a NullPointerException. The output type is the one
 * VerifyPhoneFragment_MembersInjector writes into the fragment's viewModel field.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideViewModelProvidersFactory implements Factory<VerifyPhoneViewModel> {
  private final VerifyPhoneModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<VerifyPhoneFragment> targetProvider;

  public VerifyPhoneModule_ProvideViewModelProvidersFactory(VerifyPhoneModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VerifyPhoneFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public VerifyPhoneViewModel get() {
    return provideInstance(module, factoryProvider, targetProvider);
  }

  public static VerifyPhoneViewModel provideInstance(VerifyPhoneModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VerifyPhoneFragment> targetProvider) {
    // Both providers are resolved on every get, the factory first and then the fragment.
    return proxyProvideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static VerifyPhoneModule_ProvideViewModelProvidersFactory create(VerifyPhoneModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VerifyPhoneFragment> targetProvider) {
    return new VerifyPhoneModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static VerifyPhoneViewModel proxyProvideViewModelProviders(VerifyPhoneModule instance,
      ViewModelProvider.Factory factory, VerifyPhoneFragment target) {
    // Only the result is null-checked, so a null factory or target reaches the module as is.
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
