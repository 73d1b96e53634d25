/*
 * Supplies the push token string for the login screen through Dagger. get pulls the current
 * LoginActivity from its provider and asks LoginModule.provideGcmToken for the token. A null
 * result is rejected.
 */
package com.rendatix.driver.login.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideGcmTokenFactory implements Factory<String> {
  private final LoginModule module;

  private final Provider<LoginActivity> activityProvider;

  public LoginModule_ProvideGcmTokenFactory(
      LoginModule module, Provider<LoginActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, activityProvider);
  }

  public static String provideInstance(
      LoginModule module, Provider<LoginActivity> activityProvider) {
    // The activity provider is asked on every call, so each get triggers a new provideGcmToken
    // call rather than returning a stored value.
    return proxyProvideGcmToken(module, activityProvider.get());
  }

  public static LoginModule_ProvideGcmTokenFactory create(
      LoginModule module, Provider<LoginActivity> activityProvider) {
    return new LoginModule_ProvideGcmTokenFactory(module, activityProvider);
  }

  public static String proxyProvideGcmToken(LoginModule instance, LoginActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideGcmToken(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
