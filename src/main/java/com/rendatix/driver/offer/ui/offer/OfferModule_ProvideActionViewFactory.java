/*
 * Supplies the OfferView used as the activity's action view by passing an OfferActivity, an
 * OfferViewModel and an OfferNavigator to the module's provideActionView. Every get call asks all
 * three providers again and calls the module again. The result is checked for null before it is
 * returned.
 */
package com.rendatix.driver.offer.ui.offer;

import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.ui.OfferView;
import com.rendatix.driver.offer.ui.OfferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideActionViewFactory implements Factory<OfferView> {
  /**
   * The module instance is fixed at construction and reused for every call; only the arguments
   * taken from the providers change.
   */
  private final OfferModule module;

  private final Provider<OfferActivity> activityProvider;

  private final Provider<OfferViewModel> viewModelProvider;

  private final Provider<OfferNavigator> offerNavigatorProvider;

  public OfferModule_ProvideActionViewFactory(
      OfferModule module,
      Provider<OfferActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferNavigator> offerNavigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.offerNavigatorProvider = offerNavigatorProvider;
  }

  @Override
  public OfferView get() {
    return provideActionView(
        module, activityProvider.get(), viewModelProvider.get(), offerNavigatorProvider.get());
  }

  public static OfferModule_ProvideActionViewFactory create(
      OfferModule module,
      Provider<OfferActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferNavigator> offerNavigatorProvider) {
    return new OfferModule_ProvideActionViewFactory(
        module, activityProvider, viewModelProvider, offerNavigatorProvider);
  }

  /**
   * Proxies {@link OfferModule#provideActionView(OfferActivity, OfferViewModel, OfferNavigator)}.
   */
  public static OfferView provideActionView(
      OfferModule instance,
      OfferActivity activity,
      OfferViewModel viewModel,
      OfferNavigator offerNavigator) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNull(
        instance.provideActionView(activity, viewModel, offerNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
