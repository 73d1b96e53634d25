/*
 * Produces the OfferContentView for the offer screen by passing the activity, view model,
 * controller and DataOffer to OfferModule.provideContentView. It keeps the module as a plain field
 * and reads four providers each time get() runs, so a fresh set of arguments reaches the module on
 * every request. create wraps the providers in a factory. proxyProvideContentView calls the module
 * with values already in hand and refuses a null result.
 */
package com.rendatix.driver.offer.screen;

import com.rendatix.driver.offer.arch.OfferController;
import com.rendatix.driver.offer.data.model.DataOffer;
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel;
import com.rendatix.driver.offer.screen.arch.content.OfferContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideContentViewFactory implements Factory<OfferContentView> {
  private final OfferModule module;

  private final Provider<OfferActivity> activityProvider;

  private final Provider<OfferViewModel> viewModelProvider;

  private final Provider<OfferController> offerControllerProvider;

  /**
   * The offer model handed to the content view; its provider is read last, after the activity,
   * view model and controller.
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
    return provideInstance(module, activityProvider, viewModelProvider, offerControllerProvider, offerProvider);
  }

  public static OfferContentView provideInstance(
      OfferModule module,
      Provider<OfferActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferController> offerControllerProvider,
      Provider<DataOffer> offerProvider) {
    // All four dependencies are resolved before the module method runs, so an exception from any
    // provider stops construction before provideContentView is called.
    return proxyProvideContentView(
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

  public static OfferContentView proxyProvideContentView(
      OfferModule instance,
      OfferActivity activity,
      OfferViewModel viewModel,
      OfferController offerController,
      DataOffer offer) {
    // A null from provideContentView makes checkNotNull throw a NullPointerException with this
    // message instead of returning the null.
    return Preconditions.checkNotNull(instance.provideContentView(activity, viewModel, offerController, offer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
