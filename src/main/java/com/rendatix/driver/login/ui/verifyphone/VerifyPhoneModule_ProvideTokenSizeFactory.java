/*
 * Supplies an Integer token size by handing the fragment from its provider to the module's
 * provideTokenSize each time get is called.
 */
package com.rendatix.driver.login.ui.verifyphone;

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
    // provideTokenSize returns a primitive int, which is boxed to Integer here. Unlike the
    // view-model factory there is no null check, because an int cannot be null.
    return provideTokenSize(module, fragmentProvider.get());
  }

  public static VerifyPhoneModule_ProvideTokenSizeFactory create(VerifyPhoneModule module,
      Provider<VerifyPhoneFragment> fragmentProvider) {
    return new VerifyPhoneModule_ProvideTokenSizeFactory(module, fragmentProvider);
  }

  /** Proxies {@link VerifyPhoneModule#provideTokenSize(VerifyPhoneFragment)}. */
  public static int provideTokenSize(VerifyPhoneModule instance, VerifyPhoneFragment fragment) {
    return instance.provideTokenSize(fragment);
  }
}
