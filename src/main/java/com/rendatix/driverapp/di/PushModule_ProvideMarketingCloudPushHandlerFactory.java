/*
 * Supplies the marketing cloud push handler by calling PushModule's
 * provideMarketingCloudPushHandler, which takes no arguments. get() delegates straight to the
 * static method, and that method null-checks the result.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.push.PushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PushModule_ProvideMarketingCloudPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  public PushModule_ProvideMarketingCloudPushHandlerFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public PushHandler<?> get() {
    // The module is the only input, but each get() still calls the module method anew.
    return provideMarketingCloudPushHandler(module);
  }

  public static PushModule_ProvideMarketingCloudPushHandlerFactory create(PushModule module) {
    return new PushModule_ProvideMarketingCloudPushHandlerFactory(module);
  }

  public static PushHandler<?> provideMarketingCloudPushHandler(PushModule instance) {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMarketingCloudPushHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
