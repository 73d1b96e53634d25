/*
 * Supplies the offer push event handler by passing an OfferUseCase from a provider to PushModule's
 * provideOfferPushEventHandler. get() resolves the use case and delegates to the static method.
 * The static method null-checks the module's result. No handler is cached between calls.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.offer.data.OfferUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideOfferPushEventHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<OfferUseCase> useCaseProvider;

  public PushModule_ProvideOfferPushEventHandlerFactory(PushModule module,
      Provider<OfferUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PushHandler<?> get() {
    // The OfferUseCase is obtained on each call rather than once at construction.
    return provideOfferPushEventHandler(module, useCaseProvider.get());
  }

  public static PushModule_ProvideOfferPushEventHandlerFactory create(PushModule module,
      Provider<OfferUseCase> useCaseProvider) {
    return new PushModule_ProvideOfferPushEventHandlerFactory(module, useCaseProvider);
  }

  public static PushHandler<?> provideOfferPushEventHandler(PushModule instance,
      OfferUseCase useCase) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOfferPushEventHandler(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
