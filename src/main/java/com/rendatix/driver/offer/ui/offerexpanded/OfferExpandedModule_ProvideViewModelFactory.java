/*
 * Creates the OfferViewModel by passing an OfferUseCase and an offer id String to
 * OfferExpandedModule.provideViewModel. Unlike the other module factories here, it takes no
 * activity, and its only per-screen input is the String from offerIdProvider. get() reads the use
 * case first, then the id, and the static helper refuses a null view model.
 */
package com.rendatix.driver.offer.ui.offerexpanded;

import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.ui.OfferViewModel;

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
    return provideViewModel(module, useCaseProvider.get(), offerIdProvider.get());
  }

  public static OfferExpandedModule_ProvideViewModelFactory create(OfferExpandedModule module,
      Provider<OfferUseCase> useCaseProvider, Provider<String> offerIdProvider) {
    return new OfferExpandedModule_ProvideViewModelFactory(module, useCaseProvider, offerIdProvider);
  }

  public static OfferViewModel provideViewModel(OfferExpandedModule instance, OfferUseCase useCase,
      String offerId) {
    // Throws a NullPointerException with this message rather than returning a null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase, offerId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
