/*
 * Builds the verification screen's ViewModel from five provided inputs: the sign-up use case, the
 * VerifyPhoneFragment, the pre-signup cache, an integer token size and the remote-config wrapper.
 * get() resolves the providers in that order and forwards them, with the module, to the static
 * provideViewModel. That method calls VerifyPhoneModule.provideViewModel and refuses a null
 * result. tokenProvider takes the same Integer type that VerifyPhoneModule_ProvideTokenSizeFactory
 * yields.
 */
package com.rendatix.driver.presignup.screen.phoneverification;

import androidx.lifecycle.ViewModel;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase;
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final VerifyPhoneModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<VerifyPhoneFragment> fragmentProvider;

  private final Provider<PreSignUpCache> cacheProvider;

  /**
   * Holds the token size as an Integer that is unboxed when it is passed to provideViewModel, so a
   * null from this provider throws a NullPointerException at that point.
   */
  private final Provider<Integer> tokenProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider;

  public VerifyPhoneModule_ProvideViewModelFactory(VerifyPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<VerifyPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider,
      Provider<Integer> tokenProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.fragmentProvider = fragmentProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ViewModel get() {
    // All five providers are resolved afresh on every call, and no result is kept in this class.
    return provideViewModel(module, signUpUseCaseProvider.get(), fragmentProvider.get(), cacheProvider.get(), tokenProvider.get(), remoteConfigProvider.get());
  }

  public static VerifyPhoneModule_ProvideViewModelFactory create(VerifyPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<VerifyPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider,
      Provider<Integer> tokenProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigProvider) {
    return new VerifyPhoneModule_ProvideViewModelFactory(module, signUpUseCaseProvider, fragmentProvider, cacheProvider, tokenProvider, remoteConfigProvider);
  }

  public static ViewModel provideViewModel(VerifyPhoneModule instance, SignUpUseCase signUpUseCase,
      VerifyPhoneFragment fragment, PreSignUpCache cache, int tokenSize,
      FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    // The module method may not return null; if it does, Preconditions.checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModel(signUpUseCase, fragment, cache, tokenSize, remoteConfigWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
