/*
 * Supplies a token size by asking VerifyPhoneModule to compute it from the VerifyPhoneFragment
 * being injected. get() resolves the fragment through its provider and forwards it to
 * proxyProvideTokenSize. That method returns an int, which provideInstance boxes into the Integer
 * that get() returns.
 */
package com.rendatix.driver.login.screen.verifyphone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideTokenSizeFactory implements Factory<Integer> {
  private final VerifyPhoneModule module;

  /**
   * Gives access to the fragment instance, so the token size can depend on that particular
   * fragment.
   */
  private final Provider<VerifyPhoneFragment> fragmentProvider;

  public VerifyPhoneModule_ProvideTokenSizeFactory(
      VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Integer provideInstance(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    return proxyProvideTokenSize(module, fragmentProvider.get());
  }

  public static VerifyPhoneModule_ProvideTokenSizeFactory create(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    return new VerifyPhoneModule_ProvideTokenSizeFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive int, so unlike the view model factories there is no null check; the result
   * is boxed on return from provideInstance.
   */
  public static int proxyProvideTokenSize(VerifyPhoneModule instance,
      VerifyPhoneFragment fragment) {
    return instance.provideTokenSize(fragment);
  }
}
