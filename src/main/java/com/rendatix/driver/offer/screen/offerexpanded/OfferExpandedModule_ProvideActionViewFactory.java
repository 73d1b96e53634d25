/*
 * Supplies an OfferView by passing an activity, an OfferViewModel and an OfferNavigator to the
 * module's provideActionView. get delegates to the static provideInstance, which resolves the
 * three providers and passes the results to proxyProvideActionView. That method turns a null
 * result into a NullPointerException through Preconditions.checkNotNull. Nothing is cached here,
 * so every get() resolves all three providers again and asks the module for a new value.
 */
package com.rendatix.driver.offer.screen.offerexpanded;

import com.rendatix.driver.offer.arch.OfferNavigator;
import com.rendatix.driver.offer.screen.arch.action.OfferView;
import com.rendatix.driver.offer.screen.arch.action.OfferViewModel;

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
      Provider<OfferViewModel> viewModelProvider, Provider<OfferNavigator> offerNavigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
    this.offerNavigatorProvider = offerNavigatorProvider;
  }

  /**
   * Holds no state besides the module and the providers, so repeated calls give whatever the
   * module and providers return each time.
   */
  @Override
  public OfferView get() {
    return provideInstance(module, activityProvider, viewModelProvider, offerNavigatorProvider);
  }

  public static OfferView provideInstance(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider, Provider<OfferNavigator> offerNavigatorProvider) {
    // Java evaluates arguments left to right, so the activity is resolved first, then the view
    // model, then the navigator; a failure in one provider stops the later ones from being asked.
    return proxyProvideActionView(module, activityProvider.get(), viewModelProvider.get(), offerNavigatorProvider.get());
  }

  public static OfferExpandedModule_ProvideActionViewFactory create(OfferExpandedModule module,
      Provider<OfferExpandedActivity> activityProvider,
      Provider<OfferViewModel> viewModelProvider, Provider<OfferNavigator> offerNavigatorProvider) {
    return new OfferExpandedModule_ProvideActionViewFactory(module, activityProvider, viewModelProvider, offerNavigatorProvider);
  }

  public static OfferView proxyProvideActionView(OfferExpandedModule instance,
      OfferExpandedActivity activity, OfferViewModel viewModel, OfferNavigator offerNavigator) {
    // A null from the module fails here with the given message, rather than reaching the field
    // that takes the OfferView.
    return Preconditions.checkNotNull(instance.provideActionView(activity, viewModel, offerNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
