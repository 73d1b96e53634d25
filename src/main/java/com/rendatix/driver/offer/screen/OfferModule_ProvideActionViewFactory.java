/*
 * Produces the OfferView for the offer screen by calling OfferModule.provideActionView with the
 * activity, the view model and the navigator. The module instance is held as a field, while the
 * three arguments come from providers that are read on every get(). proxyProvideActionView is
 * where the module method runs, and it rejects a null result, so get() never returns null.
 */
package com.rendatix.driver.offer.screen;

import com.rendatix.driver.offer.arch.OfferNavigator;
import com.rendatix.driver.offer.screen.arch.action.OfferView;
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideActionViewFactory implements Factory<OfferView> {
  /**
   * The module is stored directly, not behind a provider, so every view this factory builds comes
   * from the same module object.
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
    return provideInstance(module, activityProvider, viewModelProvider, offerNavigatorProvider);
  }

  public static OfferView provideInstance(
      OfferModule module,
      Provider<OfferActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider,
      Provider<OfferNavigator> offerNavigatorProvider) {
    // The providers are read in parameter order: activity, then view model, then navigator.
    return proxyProvideActionView(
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

  public static OfferView proxyProvideActionView(
      OfferModule instance,
      OfferActivity activity,
      OfferViewModel viewModel,
      OfferNavigator offerNavigator) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideActionView(activity, viewModel, offerNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
