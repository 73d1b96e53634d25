/*
 * Supplies a RegisterPhoneViewModel, the type that RegisterPhoneFragment_MembersInjector assigns
 * to the fragment. It does this by passing a ViewModelProvider.Factory and the target
 * RegisterPhoneFragment to RegisterPhoneModule.provideViewModelProviders. The factory it receives
 * is a ViewModelProvider.Factory, which is a different type from the raw ViewModel built by the
 * sibling factory.
 */
package com.rendatix.driver.presignup.screen.phoneregistration;

import androidx.lifecycle.ViewModelProvider;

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
    // Both providers are resolved again on each call, the factory first and then the target.
    return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static RegisterPhoneModule_ProvideViewModelProvidersFactory create(
      RegisterPhoneModule module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RegisterPhoneFragment> targetProvider) {
    return new RegisterPhoneModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static RegisterPhoneViewModel provideViewModelProviders(RegisterPhoneModule instance,
      ViewModelProvider.Factory factory, RegisterPhoneFragment target) {
    // If the module method returns null, the call fails with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
