/*
 * Supplies a ModuleNavigation from OfferModule.provideOrderNavigation, which needs a Context and a
 * FireBaseRemoteConfigWrapper. Both come from providers stored at construction and read in get().
 * It yields the same type as the provideOfferNavigation factory, so the two differ only in which
 * module method runs and what it is given.
 */
package com.rendatix.driverapp.di;

import android.content.Context;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferModule_ProvideOrderNavigationFactory implements Factory<ModuleNavigation> {
  private final OfferModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public OfferModule_ProvideOrderNavigationFactory(OfferModule module,
      Provider<Context> contextProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  @Override
  public ModuleNavigation get() {
    // By left-to-right argument order, the Context provider is asked before the remote config
    // provider. Neither value is kept after the call.
    return provideOrderNavigation(module, contextProvider.get(), remoteConfigWrapperProvider.get());
  }

  public static OfferModule_ProvideOrderNavigationFactory create(OfferModule module,
      Provider<Context> contextProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new OfferModule_ProvideOrderNavigationFactory(module, contextProvider, remoteConfigWrapperProvider);
  }

  public static ModuleNavigation provideOrderNavigation(OfferModule instance, Context context,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderNavigation(context, remoteConfigWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
