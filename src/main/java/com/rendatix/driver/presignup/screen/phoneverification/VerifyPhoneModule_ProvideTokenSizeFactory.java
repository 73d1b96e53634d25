/*
 * Produces the token size as a boxed Integer by passing the VerifyPhoneFragment from its provider
 * to VerifyPhoneModule.provideTokenSize. get() resolves the fragment again on each call.
 */
package com.rendatix.driver.presignup.screen.phoneverification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideTokenSizeFactory implements Factory<Integer> {
  private final VerifyPhoneModule module;

  private final Provider<VerifyPhoneFragment> fragmentProvider;

  public VerifyPhoneModule_ProvideTokenSizeFactory(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return provideTokenSize(module, fragmentProvider.get());
  }

  public static VerifyPhoneModule_ProvideTokenSizeFactory create(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    return new VerifyPhoneModule_ProvideTokenSizeFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive int, so there is no null check; get() autoboxes it into the Integer that
   * the factory type requires.
   */
  public static int provideTokenSize(VerifyPhoneModule instance, VerifyPhoneFragment fragment) {
    return instance.provideTokenSize(fragment);
  }
}
