/*
 * Produces a String for the verification screen by passing the VerifyPhoneFragment from its
 * provider to VerifyPhoneModule.provideGcmToken. get resolves the fragment on every call through
 * provideInstance. proxyProvideGcmToken throws a NullPointerException if the module returns null,
 * so callers of get never receive null.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideGcmTokenFactory implements Factory<String> {
  private final VerifyPhoneModule module;

  private final Provider<VerifyPhoneFragment> fragmentProvider;

  public VerifyPhoneModule_ProvideGcmTokenFactory(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, fragmentProvider);
  }

  public static String provideInstance(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    return proxyProvideGcmToken(module, fragmentProvider.get());
  }

  public static VerifyPhoneModule_ProvideGcmTokenFactory create(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    return new VerifyPhoneModule_ProvideGcmTokenFactory(module, fragmentProvider);
  }

  public static String proxyProvideGcmToken(VerifyPhoneModule instance,
      VerifyPhoneFragment fragment) {
    // Nothing is cached, so each get asks the module for a fresh String.
    return Preconditions.checkNotNull(instance.provideGcmToken(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
