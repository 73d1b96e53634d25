/*
 * Supplies the push token string for the phone verification screen. get takes the
 * VerifyPhoneFragment from its provider and hands it to VerifyPhoneModule.provideGcmToken. A null
 * token is refused with an exception. create only stores the module and provider, and nothing is
 * resolved until get.
 */
package com.rendatix.driver.presignup.screen.phoneverification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideGcmTokenFactory implements Factory<String> {
  private final VerifyPhoneModule module;

  private final Provider<VerifyPhoneFragment> fragmentProvider;

  public VerifyPhoneModule_ProvideGcmTokenFactory(
      VerifyPhoneModule module, Provider<VerifyPhoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, fragmentProvider);
  }

  public static String provideInstance(
      VerifyPhoneModule module, Provider<VerifyPhoneFragment> fragmentProvider) {
    // The fragment is resolved on each call, so the token comes from whichever fragment instance
    // the provider returns at that moment.
    return proxyProvideGcmToken(module, fragmentProvider.get());
  }

  public static VerifyPhoneModule_ProvideGcmTokenFactory create(
      VerifyPhoneModule module, Provider<VerifyPhoneFragment> fragmentProvider) {
    return new VerifyPhoneModule_ProvideGcmTokenFactory(module, fragmentProvider);
  }

  public static String proxyProvideGcmToken(
      VerifyPhoneModule instance, VerifyPhoneFragment fragment) {
    // A null token from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGcmToken(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
