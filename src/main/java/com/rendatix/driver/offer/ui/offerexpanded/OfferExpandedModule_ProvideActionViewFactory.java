/*
 * Builds the OfferView for the expanded offer screen by asking
 * OfferExpandedModule.provideActionView for it, given the activity, an OfferViewModel and an
 * OfferNavigator. The constructor and create only store the module and providers, and nothing is
 * built until get() runs. get() then draws one value from each provider and hands them to the
 * static provideActionView, which rejects a null result.
 */
package com.rendatix.driver.offer.ui.offerexpanded;

import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.ui.OfferView;
import com.rendatix.driver.offer.ui.OfferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferExpandedModule_ProvideActionViewFactory implements Factory<OfferView> {
  private final OfferExpandedModule module;

  private final Provider<OfferExpandedActivity> activityProvider;

  private final Provider<OfferViewModel> viewModelProvider;

  private final Provider<OfferNavigator> offerNavigatorProvider;

  public OfferExpandedModule_ProvideActionViewFactory(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferNavigator> offerNavigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.offerNavigatorProvider = offerNavigatorProvider;
  }

  @Override
  public OfferView get() {
    // Providers are read in argument order: activity, view model, then navigator. Whether each
    // get() returns a fresh or shared object depends on how that provider is bound.
    return provideActionView(module, activityProvider.get(), viewModelProvider.get(), offerNavigatorProvider.get());
  }

  public static OfferExpandedModule_ProvideActionViewFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferNavigator> offerNavigatorProvider) {
    return new OfferExpandedModule_ProvideActionViewFactory(module, activityProvider, viewModelProvider, offerNavigatorProvider);
  }

  public static OfferView provideActionView(OfferExpandedModule instance,
      OfferExpandedActivity activity, OfferViewModel viewModel, OfferNavigator offerNavigator) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideActionView(activity, viewModel, offerNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
