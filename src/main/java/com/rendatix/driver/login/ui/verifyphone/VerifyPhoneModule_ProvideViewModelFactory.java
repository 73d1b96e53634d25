/*
 * Builds a VerifyPhoneViewModel by pulling a login use case, a login cache, a token size and a
 * remote-config wrapper from providers and passing them to the module's provideViewModel. Each get
 * call asks every provider again and calls the module again, so this class keeps no instance. The
 * token size arrives as a boxed Integer and is unboxed before the module is called.
 */
package com.rendatix.driver.login.ui.verifyphone;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.login.data.LoginCache;
import com.rendatix.driver.login.data.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideViewModelFactory implements Factory<VerifyPhoneViewModel> {
  private final VerifyPhoneModule module;

  private final Provider<LoginUseCase> useCaseProvider;

  private final Provider<LoginCache> cacheProvider;

  private final Provider<Integer> tokenSizeProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public VerifyPhoneModule_ProvideViewModelFactory(VerifyPhoneModule module,
      Provider<LoginUseCase> useCaseProvider, Provider<LoginCache> cacheProvider,
      Provider<Integer> tokenSizeProvider, Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.cacheProvider = cacheProvider;
    this.tokenSizeProvider = tokenSizeProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  @Override
  public VerifyPhoneViewModel get() {
    // intValue unboxes the token size. A null Integer from its provider would throw
    // NullPointerException here, before the module is reached; the providers before it in the list
    // have already been asked by then.
    return provideViewModel(
        module, useCaseProvider.get(), cacheProvider.get(), tokenSizeProvider.get().intValue(), remoteConfigWrapperProvider.get());
  }

  public static VerifyPhoneModule_ProvideViewModelFactory create(VerifyPhoneModule module,
      Provider<LoginUseCase> useCaseProvider, Provider<LoginCache> cacheProvider,
      Provider<Integer> tokenSizeProvider, Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new VerifyPhoneModule_ProvideViewModelFactory(
        module, useCaseProvider, cacheProvider, tokenSizeProvider, remoteConfigWrapperProvider);
  }

  /**
   * Proxies {@link VerifyPhoneModule#provideViewModel(LoginUseCase, LoginCache, int, FireBaseRemoteConfigWrapper)}
   * .
   */
  public static VerifyPhoneViewModel provideViewModel(VerifyPhoneModule instance,
      LoginUseCase useCase, LoginCache cache, int tokenSize, FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module returns null, so get never hands out a null view model.
    return Preconditions.checkNotNull(
        instance.provideViewModel(useCase, cache, tokenSize, remoteConfigWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
