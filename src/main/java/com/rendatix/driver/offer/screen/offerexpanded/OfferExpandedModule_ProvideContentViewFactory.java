/*
 * Supplies an OfferExpandedContentView by passing an activity and a DataOffer to the module's
 * provideContentView. get goes through provideInstance, which resolves both providers on every
 * call, and then through proxyProvideContentView, which rejects a null result with a
 * NullPointerException. No instance is kept, so each get() builds its result anew from fresh
 * provider values.
 */
package com.rendatix.driver.offer.screen.offerexpanded;

import com.rendatix.driver.offer.data.model.DataOffer;
import com.rendatix.driver.offer.screen.offerexpanded.arch.content.OfferExpandedContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferExpandedModule_ProvideContentViewFactory implements Factory<OfferExpandedContentView> {
  private final OfferExpandedModule module;

  private final Provider<OfferExpandedActivity> activityProvider;

  private final Provider<DataOffer> offerProvider;

  public OfferExpandedModule_ProvideContentViewFactory(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider, Provider<DataOffer> offerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.offerProvider = offerProvider;
  }

  @Override
  public OfferExpandedContentView get() {
    return provideInstance(module, activityProvider, offerProvider);
  }

  public static OfferExpandedContentView provideInstance(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider, Provider<DataOffer> offerProvider) {
    // The activity provider is resolved before the offer provider, following Java's left-to-right
    // argument order.
    return proxyProvideContentView(module, activityProvider.get(), offerProvider.get());
  }

  public static OfferExpandedModule_ProvideContentViewFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider, Provider<DataOffer> offerProvider) {
    return new OfferExpandedModule_ProvideContentViewFactory(module, activityProvider, offerProvider);
  }

  public static OfferExpandedContentView proxyProvideContentView(OfferExpandedModule instance,
      OfferExpandedActivity activity, DataOffer offer) {
    // The non-null check means a module that returns null fails at this point instead of handing
    // null onward.
    return Preconditions.checkNotNull(instance.provideContentView(activity, offer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
