/*
 * Supplies the OfferContentView by calling the module's provideContentView with the activity, the
 * view model, an OfferController and a DataOffer, each taken from its provider on every get call.
 * The offer argument is passed through unchecked; only the returned view is checked for null.
 */
package com.rendatix.driver.offer.ui.offer;

import com.rendatix.driver.offer.data.OfferController;
import com.rendatix.driver.offer.data.model.DataOffer;
import com.rendatix.driver.offer.ui.OfferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideContentViewFactory implements Factory<OfferContentView> {
  private final OfferModule module;

  private final Provider<OfferActivity> activityProvider;

  private final Provider<OfferViewModel> viewModelProvider;

  private final Provider<OfferController> offerControllerProvider;

  /**
   * Provides the offer data handed to the content view. This factory passes its value on without
   * checking it, so a null offer would reach the module as is.
   */
  private final Provider<DataOffer> offerProvider;

  public OfferModule_ProvideContentViewFactory(
      OfferModule module,
      Provider<OfferActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferController> offerControllerProvider,
      Provider<DataOffer> offerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.offerControllerProvider = offerControllerProvider;
    this.offerProvider = offerProvider;
  }

  @Override
  public OfferContentView get() {
    // Providers are asked in parameter order. If getting the activity or the view model fails, the
    // controller and the offer are never requested.
    return provideContentView(
        module,
        activityProvider.get(),
        viewModelProvider.get(),
        offerControllerProvider.get(),
        offerProvider.get());
  }

  public static OfferModule_ProvideContentViewFactory create(
      OfferModule module,
      Provider<OfferActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferController> offerControllerProvider,
      Provider<DataOffer> offerProvider) {
    return new OfferModule_ProvideContentViewFactory(
        module, activityProvider, viewModelProvider, offerControllerProvider, offerProvider);
  }

  /**
   * Proxies {@link OfferModule#provideContentView(OfferActivity, OfferViewModel, OfferController,
   * DataOffer)}.
   */
  public static OfferContentView provideContentView(
      OfferModule instance,
      OfferActivity activity,
      OfferViewModel viewModel,
      OfferController offerController,
      DataOffer offer) {
    // A null view from the module raises NullPointerException with this message instead of being
    // returned to the caller of get.
    return Preconditions.checkNotNull(
        instance.provideContentView(activity, viewModel, offerController, offer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
