/*
 * Builds the OfferViewModel by passing an OfferUseCase and an offer id String to the module's
 * provideViewModel, asking both providers again on every get call. The id comes through a plain
 * String provider, so whatever String binding is wired in becomes the offer the view model is
 * built for.
 */
package com.rendatix.driver.offer.ui.offer;

import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.ui.OfferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideViewModelFactory implements Factory<OfferViewModel> {
  private final OfferModule module;

  private final Provider<OfferUseCase> useCaseProvider;

  private final Provider<String> offerIdProvider;

  public OfferModule_ProvideViewModelFactory(
      OfferModule module,
      Provider<OfferUseCase> useCaseProvider,
      Provider<String> offerIdProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.offerIdProvider = offerIdProvider;
  }

  @Override
  public OfferViewModel get() {
    return provideViewModel(module, useCaseProvider.get(), offerIdProvider.get());
  }

  public static OfferModule_ProvideViewModelFactory create(
      OfferModule module,
      Provider<OfferUseCase> useCaseProvider,
      Provider<String> offerIdProvider) {
    return new OfferModule_ProvideViewModelFactory(module, useCaseProvider, offerIdProvider);
  }

  /** Proxies {@link OfferModule#provideViewModel(OfferUseCase, String)}. */
  public static OfferViewModel provideViewModel(
      OfferModule instance, OfferUseCase useCase, String offerId) {
    // The view model returned by the module is null-checked with the same message the other module
    // factories use, and a null raises NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideViewModel(useCase, offerId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
