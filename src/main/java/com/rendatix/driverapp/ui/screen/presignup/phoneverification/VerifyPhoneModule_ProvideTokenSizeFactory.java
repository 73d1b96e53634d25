/*
 * Produces an Integer from VerifyPhoneModule.provideTokenSize, using the fragment supplied by its
 * provider. get resolves the fragment and calls the module every time.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification;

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
   * The module returns a primitive int, so there is no null check here. The int is boxed to
   * Integer on its way back through provideInstance and get.
   */
  public static int proxyProvideTokenSize(VerifyPhoneModule instance,
      VerifyPhoneFragment fragment) {
    return instance.provideTokenSize(fragment);
  }
}
