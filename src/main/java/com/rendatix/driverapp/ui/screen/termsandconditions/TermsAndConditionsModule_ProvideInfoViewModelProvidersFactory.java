/*
 * Builds a TermsAndConditionsInfoViewModel by passing a ViewModelProvider.Factory and a
 * TermsAndConditionsFragment to the module's provideInfoViewModelProviders. Both inputs come from
 * providers kept in fields and are read only when get() runs, so the fragment must be resolvable
 * at that time. The static helper lets a caller that already holds both inputs skip the provider
 * lookups.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions;

import androidx.lifecycle.ViewModelProvider;

import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory implements Factory<TermsAndConditionsInfoViewModel> {
  private final TermsAndConditionsModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<TermsAndConditionsFragment> targetProvider;

  public TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory(TermsAndConditionsModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TermsAndConditionsFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public TermsAndConditionsInfoViewModel get() {
    // Java evaluates the arguments left to right, so the factory provider is read before the
    // fragment provider. This matches the module method's parameter order.
    return provideInfoViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory create(
      TermsAndConditionsModule module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TermsAndConditionsFragment> targetProvider) {
    return new TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static TermsAndConditionsInfoViewModel provideInfoViewModelProviders(
      TermsAndConditionsModule instance, ViewModelProvider.Factory factory, TermsAndConditionsFragment target) {
    // A null from the module becomes a NullPointerException here instead of reaching the
    // fragment's injected field.
    return Preconditions.checkNotNull(instance.provideInfoViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
