/*
 * Supplies a VerifyPhoneViewModel, the type that VerifyPhoneFragment_MembersInjector assigns to
 * the fragment. It does this by passing a ViewModelProvider.Factory and the target
 * VerifyPhoneFragment to VerifyPhoneModule.provideViewModelProviders, which is a separate step
 * from building the raw ViewModel.
 */
package com.rendatix.driver.presignup.screen.phoneverification;

import androidx.lifecycle.ViewModelProvider;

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
    // The factory is resolved before the target fragment on every call, and neither value is kept.
    return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static VerifyPhoneModule_ProvideViewModelProvidersFactory create(VerifyPhoneModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VerifyPhoneFragment> targetProvider) {
    return new VerifyPhoneModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static VerifyPhoneViewModel provideViewModelProviders(VerifyPhoneModule instance,
      ViewModelProvider.Factory factory, VerifyPhoneFragment target) {
    // If the module method returns null, a NullPointerException with this message is thrown
    // instead of returning the null.
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
