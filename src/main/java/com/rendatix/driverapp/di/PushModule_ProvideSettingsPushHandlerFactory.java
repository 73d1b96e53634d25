/*
 * Supplies the settings push handler by calling PushModule's provideSettingsPushHandler with the
 * Application. get() resolves the application provider and delegates to the static method. The
 * static method rejects a null result. No handler is cached, so every get() reaches the module
 * again.
 */
package com.rendatix.driverapp.di;

import android.app.Application;

import com.rendatix.driver.base.data.push.PushHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_ProvideSettingsPushHandlerFactory implements Factory<PushHandler<?>> {
  private final PushModule module;

  private final Provider<Application> applicationProvider;

  public PushModule_ProvideSettingsPushHandlerFactory(PushModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushHandler<?> get() {
    // The Application is taken from the provider on each call and is the only argument.
    return provideSettingsPushHandler(module, applicationProvider.get());
  }

  public static PushModule_ProvideSettingsPushHandlerFactory create(PushModule module,
      Provider<Application> applicationProvider) {
    // Same as the constructor; the provider is read only in get().
    return new PushModule_ProvideSettingsPushHandlerFactory(module, applicationProvider);
  }

  public static PushHandler<?> provideSettingsPushHandler(PushModule instance,
      Application application) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSettingsPushHandler(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
