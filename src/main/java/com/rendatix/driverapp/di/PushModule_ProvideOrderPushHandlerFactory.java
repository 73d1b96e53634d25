/*
 * Supplies the order push handler built by PushModule's provideOrderPushHandler from a DriverStore
 * and an OfferNavigator. get() resolves the driver store first and the navigator second, then
 * calls the static method with the stored module. The static method null-checks the result. The
 * factory keeps no handler, so each get() rebuilds the argument list and calls the module anew.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.offer.data.OfferNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideOrderPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<DriverStore> driverStoreProvider;

  /**
   * Source of the OfferNavigator passed as the module method's second argument.
   */
  private final Provider<OfferNavigator> navigationProvider;

  public PushModule_ProvideOrderPushHandlerFactory(PushModule module,
      Provider<DriverStore> driverStoreProvider, Provider<OfferNavigator> navigationProvider) {
    this.module = module;
    this.driverStoreProvider = driverStoreProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // Both providers are read at call time, in the module method's parameter order.
    return provideOrderPushHandler(module, driverStoreProvider.get(), navigationProvider.get());
  }

  public static PushModule_ProvideOrderPushHandlerFactory create(PushModule module,
      Provider<DriverStore> driverStoreProvider, Provider<OfferNavigator> navigationProvider) {
    // Just wraps the constructor; neither provider is touched until get().
    return new PushModule_ProvideOrderPushHandlerFactory(module, driverStoreProvider, navigationProvider);
  }

  public static PushHandler<?> provideOrderPushHandler(PushModule instance,
      DriverStore driverStore, OfferNavigator offerNavigator) {
    // checkNotNull throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideOrderPushHandler(driverStore, offerNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
