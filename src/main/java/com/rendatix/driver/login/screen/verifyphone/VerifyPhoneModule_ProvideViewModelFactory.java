/*
 * Creates VerifyPhoneViewModel values from a login use case, the login cache and the token size
 * computed for the current fragment. get() passes the module and providers to provideInstance,
 * which resolves all three and calls proxyProvideViewModel. That method calls the module's
 * provideViewModel and throws if it returns null. The token size arrives as an Integer but reaches
 * the module as an int.
 */
package com.rendatix.driver.login.screen.verifyphone;

import com.rendatix.driver.login.data.usecase.LoginUseCase;
import com.rendatix.driver.login.screen.arch.LoginCache;
import com.rendatix.driver.login.screen.verifyphone.arch.action.VerifyPhoneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideViewModelFactory implements Factory<VerifyPhoneViewModel> {
  private final VerifyPhoneModule module;

  private final Provider<LoginUseCase> useCaseProvider;

  private final Provider<LoginCache> cacheProvider;

  /**
   * The Integer from this provider is unboxed into the int parameter of proxyProvideViewModel. A
   * null value would therefore throw a NullPointerException before the module is called.
   */
  private final Provider<Integer> tokenSizeProvider;

  public VerifyPhoneModule_ProvideViewModelFactory(
      VerifyPhoneModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginCache> cacheProvider,
      Provider<Integer> tokenSizeProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.cacheProvider = cacheProvider;
    this.tokenSizeProvider = tokenSizeProvider;
  }

  @Override
  public VerifyPhoneViewModel get() {
    return provideInstance(module, useCaseProvider, cacheProvider, tokenSizeProvider);
  }

  public static VerifyPhoneViewModel provideInstance(
      VerifyPhoneModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginCache> cacheProvider,
      Provider<Integer> tokenSizeProvider) {
    // Resolution order is use case, cache, then token size; asking for the token size here reads
    // the fragment through the token-size binding.
    return proxyProvideViewModel(
        module, useCaseProvider.get(), cacheProvider.get(), tokenSizeProvider.get());
  }

  public static VerifyPhoneModule_ProvideViewModelFactory create(
      VerifyPhoneModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginCache> cacheProvider,
      Provider<Integer> tokenSizeProvider) {
    return new VerifyPhoneModule_ProvideViewModelFactory(
        module, useCaseProvider, cacheProvider, tokenSizeProvider);
  }

  public static VerifyPhoneViewModel proxyProvideViewModel(
      VerifyPhoneModule instance,
      LoginUseCase useCase,
      LoginCache cache,
      int tokenSize) {
    // A null view model from the module method is turned into a NullPointerException with this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(useCase, cache, tokenSize), "Cannot return null from a non-@Nullable @Provides method");
  }
}
