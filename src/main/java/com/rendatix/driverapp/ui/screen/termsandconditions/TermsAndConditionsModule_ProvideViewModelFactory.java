/*
 * Produces the plain ViewModel bound by TermsAndConditionsModule.provideViewModel from a
 * TermsAndConditionsUseCase and a TermsAndConditionsInfoViewModel. The info view model is obtained
 * through its own provider each time get() runs, so this factory sits downstream of the info view
 * model factory in the dependency chain. The result is typed only as ViewModel, not as a concrete
 * class.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions;

import androidx.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermsAndConditionsModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final TermsAndConditionsModule module;

  private final Provider<TermsAndConditionsUseCase> useCaseProvider;

  private final Provider<TermsAndConditionsInfoViewModel> termsAndConditionsInfoViewModelProvider;

  public TermsAndConditionsModule_ProvideViewModelFactory(TermsAndConditionsModule module,
      Provider<TermsAndConditionsUseCase> useCaseProvider,
      Provider<TermsAndConditionsInfoViewModel> termsAndConditionsInfoViewModelProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.termsAndConditionsInfoViewModelProvider = termsAndConditionsInfoViewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Both providers are read on every get(). Unless their bindings are scoped, each call can
    // receive fresh instances.
    return provideViewModel(module, useCaseProvider.get(), termsAndConditionsInfoViewModelProvider.get());
  }

  public static TermsAndConditionsModule_ProvideViewModelFactory create(
      TermsAndConditionsModule module, Provider<TermsAndConditionsUseCase> useCaseProvider,
      Provider<TermsAndConditionsInfoViewModel> termsAndConditionsInfoViewModelProvider) {
    return new TermsAndConditionsModule_ProvideViewModelFactory(module, useCaseProvider, termsAndConditionsInfoViewModelProvider);
  }

  public static ViewModel provideViewModel(TermsAndConditionsModule instance,
      TermsAndConditionsUseCase useCase, TermsAndConditionsInfoViewModel detailViewModel) {
    // The info view model is passed as the module's detailViewModel parameter. A null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase, detailViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
