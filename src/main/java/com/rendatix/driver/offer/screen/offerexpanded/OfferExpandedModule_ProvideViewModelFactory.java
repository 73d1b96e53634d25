/*
 * Supplies an OfferViewModel by passing an OfferUseCase and an offer id String to the module's
 * provideViewModel. get calls provideInstance, which resolves both providers, and then
 * proxyProvideViewModel, which throws a NullPointerException if the module returns null. No view
 * model is kept here, so each get() produces whatever the module returns for fresh provider
 * values.
 */
package com.rendatix.driver.offer.screen.offerexpanded;

import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferExpandedModule_ProvideViewModelFactory implements Factory<OfferViewModel> {
  private final OfferExpandedModule module;

  private final Provider<OfferUseCase> useCaseProvider;

  private final Provider<String> offerIdProvider;

  public OfferExpandedModule_ProvideViewModelFactory(OfferExpandedModule module,
      Provider<OfferUseCase> useCaseProvider, Provider<String> offerIdProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.offerIdProvider = offerIdProvider;
  }

  @Override
  public OfferViewModel get() {
    return provideInstance(module, useCaseProvider, offerIdProvider);
  }

  public static OfferViewModel provideInstance(OfferExpandedModule module,
      Provider<OfferUseCase> useCaseProvider, Provider<String> offerIdProvider) {
    // The use case is resolved before the id. Both are fetched on each call, so a change in either
    // provider shows up in the next view model.
    return proxyProvideViewModel(module, useCaseProvider.get(), offerIdProvider.get());
  }

  public static OfferExpandedModule_ProvideViewModelFactory create(OfferExpandedModule module,
      Provider<OfferUseCase> useCaseProvider, Provider<String> offerIdProvider) {
    return new OfferExpandedModule_ProvideViewModelFactory(module, useCaseProvider, offerIdProvider);
  }

  public static OfferViewModel proxyProvideViewModel(OfferExpandedModule instance,
      OfferUseCase useCase, String offerId) {
    // The id is checked only by its own provider, if at all; this line checks only the module's
    // result.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase, offerId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
