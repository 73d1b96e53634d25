/*
 * Builds the phone-registration ViewModel by resolving six providers and passing their values to
 * RegisterPhoneModule.provideViewModel. get delegates to the static provideInstance, which calls
 * get on each provider in parameter order and hands the results to proxyProvideViewModel. That
 * method rejects a null result with a NullPointerException carrying a fixed message. The
 * constructor and create only store the module and the providers, so no dependency is resolved
 * until get is called.
 */
package com.rendatix.driverapp.ui.screen.presignup.phoneregistration;

import android.arch.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.register.SignUpUseCase;
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser;
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache;
import com.rendatix.driver.base.thread.CoroutineContextProvider;
import com.rendatix.driver.base.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPhoneModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final RegisterPhoneModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<ErrorAssetsParser> errorAssetsParserProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * The fragment itself is one of the inputs, so a value can only be built once this provider can
   * return the fragment instance.
   */
  private final Provider<RegisterPhoneFragment> fragmentProvider;

  private final Provider<PreSignUpCache> cacheProvider;

  public RegisterPhoneModule_ProvideViewModelFactory(RegisterPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<RegisterPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.errorAssetsParserProvider = errorAssetsParserProvider;
    this.validatorProvider = validatorProvider;
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewModel get() {
    // Every get call resolves all providers again. Whether the same instances come back depends on
    // how each provider scopes its own value.
    return provideInstance(module, signUpUseCaseProvider, errorAssetsParserProvider, validatorProvider, contextProvider, fragmentProvider, cacheProvider);
  }

  public static ViewModel provideInstance(RegisterPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<RegisterPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider) {
    // Provider values are fetched left to right in this order. A provider that throws stops the
    // build before the module method is ever called.
    return proxyProvideViewModel(module, signUpUseCaseProvider.get(), errorAssetsParserProvider.get(), validatorProvider.get(), contextProvider.get(), fragmentProvider.get(), cacheProvider.get());
  }

  public static RegisterPhoneModule_ProvideViewModelFactory create(RegisterPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<RegisterPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider) {
    return new RegisterPhoneModule_ProvideViewModelFactory(module, signUpUseCaseProvider, errorAssetsParserProvider, validatorProvider, contextProvider, fragmentProvider, cacheProvider);
  }

  public static ViewModel proxyProvideViewModel(RegisterPhoneModule instance,
      SignUpUseCase signUpUseCase, ErrorAssetsParser errorAssetsParser, Validator validator,
      CoroutineContextProvider contextProvider, RegisterPhoneFragment fragment,
      PreSignUpCache cache) {
    // The module method must not return null. checkNotNull turns a null into an immediate failure
    // here rather than a later one wherever the ViewModel is used.
    return Preconditions.checkNotNull(instance.provideViewModel(signUpUseCase, errorAssetsParser, validator, contextProvider, fragment, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
