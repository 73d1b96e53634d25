/*
 * Builds the OfferViewModel by giving OfferModule.provideViewModel a use case and an offer id,
 * both read from providers on each get(). The module is a fixed field, while the id arrives
 * through a plain String provider, so whatever supplies that binding decides which offer id the
 * view model receives. proxyProvideViewModel rejects a null view model with a
 * NullPointerException.
 */
package com.rendatix.driver.offer.screen;

import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideViewModelFactory implements Factory<OfferViewModel> {
  private final OfferModule module;

  private final Provider<OfferUseCase> useCaseProvider;

  /**
   * Supplies the offer id String; it is read after the use case on every get().
   */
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
    return provideInstance(module, useCaseProvider, offerIdProvider);
  }

  public static OfferViewModel provideInstance(
      OfferModule module, Provider<OfferUseCase> useCaseProvider, Provider<String> offerIdProvider) {
    return proxyProvideViewModel(module, useCaseProvider.get(), offerIdProvider.get());
  }

  public static OfferModule_ProvideViewModelFactory create(
      OfferModule module, Provider<OfferUseCase> useCaseProvider, Provider<String> offerIdProvider) {
    return new OfferModule_ProvideViewModelFactory(module, useCaseProvider, offerIdProvider);
  }

  public static OfferViewModel proxyProvideViewModel(
      OfferModule instance, OfferUseCase useCase, String offerId) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(useCase, offerId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
