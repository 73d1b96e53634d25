/*
 * Supplies the offer push handler from PushModule's provideOfferPushHandler, fed by an
 * OfferUseCase from a provider. get() resolves the use case and forwards it with the stored module
 * to the static method. The static method rejects a null result. Each get() repeats the call.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.offer.data.OfferUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideOfferPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<OfferUseCase> useCaseProvider;

  public PushModule_ProvideOfferPushHandlerFactory(PushModule module,
      Provider<OfferUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Reads the provider per call, so this factory adds no caching.
    return provideOfferPushHandler(module, useCaseProvider.get());
  }

  public static PushModule_ProvideOfferPushHandlerFactory create(PushModule module,
      Provider<OfferUseCase> useCaseProvider) {
    return new PushModule_ProvideOfferPushHandlerFactory(module, useCaseProvider);
  }

  public static PushHandler<?> provideOfferPushHandler(PushModule instance,
      OfferUseCase useCase) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideOfferPushHandler(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
