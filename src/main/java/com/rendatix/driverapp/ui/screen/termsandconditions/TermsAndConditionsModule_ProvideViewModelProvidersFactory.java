/*
 * Yields a TermsAndConditionsViewModel from the module's provideViewModelProviders, given a
 * ViewModelProvider.Factory and the TermsAndConditionsFragment. It has the same shape as the info
 * view model factory: the module is kept as a field and the inputs are pulled from providers at
 * get() time. The static method is the single place that checks the result for null.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions;

import androidx.lifecycle.ViewModelProvider;

import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsAndConditionsModule_ProvideViewModelProvidersFactory implements Factory<TermsAndConditionsViewModel> {
  private final TermsAndConditionsModule module;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<TermsAndConditionsFragment> targetProvider;

  public TermsAndConditionsModule_ProvideViewModelProvidersFactory(TermsAndConditionsModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TermsAndConditionsFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public TermsAndConditionsViewModel get() {
    // The fragment provider is read on each call, so a fragment instance must be available in the
    // current graph whenever this runs.
    return provideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static TermsAndConditionsModule_ProvideViewModelProvidersFactory create(
      TermsAndConditionsModule module, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TermsAndConditionsFragment> targetProvider) {
    return new TermsAndConditionsModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static TermsAndConditionsViewModel provideViewModelProviders(
      TermsAndConditionsModule instance, ViewModelProvider.Factory factory, TermsAndConditionsFragment target) {
    // A null from the module throws a NullPointerException here, so the fragment's viewModel field
    // never receives null through this path.
    return Preconditions.checkNotNull(instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
