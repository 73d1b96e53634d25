/*
 * Supplies PreSignUpPersonalInfoViewModel through the module's provideViewModelProviders, which
 * receives a ViewModelProvider.Factory and the target fragment. get() passes the stored providers
 * to provideInstance. provideInstance resolves both and calls proxyProvideViewModelProviders,
 * which invokes the module and rejects null.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory
    implements Factory<PreSignUpPersonalInfoViewModel> {
  private final PreSignUpPersonalInfoModule module;

  /**
   * This is the ViewModelProvider.Factory handed to the module. How it creates view models is
   * decided by whatever binding supplies it.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<PreSignUpPersonalInfoFragment> targetProvider;

  public PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory(
      PreSignUpPersonalInfoModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PreSignUpPersonalInfoFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public PreSignUpPersonalInfoViewModel get() {
    return provideInstance(module, factoryProvider, targetProvider);
  }

  public static PreSignUpPersonalInfoViewModel provideInstance(
      PreSignUpPersonalInfoModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PreSignUpPersonalInfoFragment> targetProvider) {
    // The factory is resolved before the target, following argument order. Both are fetched again
    // on every get().
    return proxyProvideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory create(
      PreSignUpPersonalInfoModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<PreSignUpPersonalInfoFragment> targetProvider) {
    return new PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory(
        module, factoryProvider, targetProvider);
  }

  public static PreSignUpPersonalInfoViewModel proxyProvideViewModelProviders(
      PreSignUpPersonalInfoModule instance,
      ViewModelProvider.Factory factory,
      PreSignUpPersonalInfoFragment target) {
    // A null from provideViewModelProviders throws a NullPointerException with this message rather
    // than returning null.
    return Preconditions.checkNotNull(
        instance.provideViewModelProviders(factory, target),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
