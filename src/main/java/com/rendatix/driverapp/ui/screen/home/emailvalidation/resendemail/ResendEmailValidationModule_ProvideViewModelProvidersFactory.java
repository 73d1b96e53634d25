/*
 * Produces the ResendEmailViewModel by passing a ViewModelProvider.Factory and the fragment being
 * injected to the module's provideViewModelProviders. The fragment comes from a provider bound to
 * the subcomponent's instance, so the view model is tied to that one fragment. The result is
 * checked for null before it is returned.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("keyfor")
public final class ResendEmailValidationModule_ProvideViewModelProvidersFactory implements Factory<ResendEmailViewModel> {
  private final ResendEmailValidationModule module;

  /**
   * Supplies the ViewModelProvider.Factory the module uses. That is a different type from the
   * ViewModel factory class beside this one, though the module may combine them.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Yields the fragment currently being injected, so this factory only works inside that
   * fragment's subcomponent.
   */
  private final Provider<ResendEmailValidationFragment> targetProvider;

  public ResendEmailValidationModule_ProvideViewModelProvidersFactory(
      ResendEmailValidationModule module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ResendEmailValidationFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public ResendEmailViewModel get() {
    // Both providers are queried on each call. The result depends on what the module does with the
    // factory and the fragment, not on any state kept here.
    return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static ResendEmailValidationModule_ProvideViewModelProvidersFactory create(
      ResendEmailValidationModule module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ResendEmailValidationFragment> targetProvider) {
    return new ResendEmailValidationModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static ResendEmailViewModel provideViewModelProviders(
      ResendEmailValidationModule instance, ViewModelProvider.Factory factory,
      ResendEmailValidationFragment target) {
    // Any null return fails fast with a NullPointerException here, because the method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
