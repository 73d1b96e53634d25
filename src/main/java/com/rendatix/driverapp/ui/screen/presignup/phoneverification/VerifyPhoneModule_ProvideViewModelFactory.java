/*
 * Builds the phone-verification ViewModel by resolving eight providers and passing their values to
 * VerifyPhoneModule.provideViewModel. get delegates to provideInstance, which calls get on each
 * provider in parameter order and passes the results to proxyProvideViewModel. A null from the
 * module fails there with a NullPointerException. The Integer and String inputs come from
 * providers of those plain types. Their types match what VerifyPhoneModule_ProvideTokenSizeFactory
 * and VerifyPhoneModule_ProvideGcmTokenFactory produce.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneverification;

import android.arch.lifecycle.ViewModel;

import com.rendatix.driverapp.data.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.usecase.register.SignUpUseCase;
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser;
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache;
import com.rendatix.driver.base.thread.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyPhoneModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final VerifyPhoneModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  private final Provider<ErrorAssetsParser> errorAssetsParserProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  private final Provider<VerifyPhoneFragment> fragmentProvider;

  private final Provider<PreSignUpCache> cacheProvider;

  /**
   * This is a boxed Integer that is unboxed to int on its way into the module method.
   */
  private final Provider<Integer> tokenProvider;

  /**
   * Its value reaches the module as the gcmToken argument.
   */
  private final Provider<String> gcmTokenProvider;

  public VerifyPhoneModule_ProvideViewModelFactory(VerifyPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<VerifyPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider,
      Provider<Integer> tokenProvider,
      Provider<String> gcmTokenProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.contextProvider = contextProvider;
    this.errorAssetsParserProvider = errorAssetsParserProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
    this.fragmentProvider = fragmentProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.gcmTokenProvider = gcmTokenProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, signUpUseCaseProvider, contextProvider, errorAssetsParserProvider, remoteConfigWrapperProvider, fragmentProvider, cacheProvider, tokenProvider, gcmTokenProvider);
  }

  public static ViewModel provideInstance(VerifyPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<VerifyPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider,
      Provider<Integer> tokenProvider,
      Provider<String> gcmTokenProvider) {
    // tokenProvider.get() is auto-unboxed into an int parameter, so a null Integer throws a
    // NullPointerException before the module is called. A provider that throws stops the remaining
    // ones from being resolved.
    return proxyProvideViewModel(module, signUpUseCaseProvider.get(), contextProvider.get(), errorAssetsParserProvider.get(), remoteConfigWrapperProvider.get(), fragmentProvider.get(), cacheProvider.get(), tokenProvider.get(), gcmTokenProvider.get());
  }

  public static VerifyPhoneModule_ProvideViewModelFactory create(VerifyPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider,
      Provider<VerifyPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider,
      Provider<Integer> tokenProvider,
      Provider<String> gcmTokenProvider) {
    return new VerifyPhoneModule_ProvideViewModelFactory(module, signUpUseCaseProvider, contextProvider, errorAssetsParserProvider, remoteConfigWrapperProvider, fragmentProvider, cacheProvider, tokenProvider, gcmTokenProvider);
  }

  public static ViewModel proxyProvideViewModel(VerifyPhoneModule instance,
      SignUpUseCase signUpUseCase, CoroutineContextProvider contextProvider,
      ErrorAssetsParser errorAssetsParser, FireBaseRemoteConfigWrapper remoteConfigWrapper,
      VerifyPhoneFragment fragment, PreSignUpCache cache, int token, String gcmToken) {
    // checkNotNull guards only the returned ViewModel. Null arguments, such as a null gcmToken,
    // reach the module unchecked.
    return Preconditions.checkNotNull(instance.provideViewModel(signUpUseCase, contextProvider, errorAssetsParser, remoteConfigWrapper, fragment, cache, token, gcmToken), "Cannot return null from a non-@Nullable @Provides method");
  }
}
