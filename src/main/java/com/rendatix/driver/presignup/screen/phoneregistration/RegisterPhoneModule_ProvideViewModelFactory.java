/*
 * Supplies the registration screen's ViewModel by delegating to
 * RegisterPhoneModule.provideViewModel. Four providers are kept, for the sign-up use case, the
 * validator, the fragment and the pre-signup cache. Each get() call resolves all four in that
 * order and passes them, with the module, to the static provideViewModel, which rejects a null
 * result.
 */
package com.rendatix.driver.presignup.screen.phoneregistration;

import androidx.lifecycle.ViewModel;

import com.rendatix.driver.base.Validator;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase;
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterPhoneModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final RegisterPhoneModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<RegisterPhoneFragment> fragmentProvider;

  private final Provider<PreSignUpCache> cacheProvider;

  public RegisterPhoneModule_ProvideViewModelFactory(RegisterPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider, Provider<Validator> validatorProvider,
      Provider<RegisterPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider) {
    this.module = module;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.fragmentProvider = fragmentProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewModel get() {
    // Every call asks each provider again and nothing is cached here, so whether the result is
    // shared depends only on those providers and the module.
    return provideViewModel(module, signUpUseCaseProvider.get(), validatorProvider.get(), fragmentProvider.get(), cacheProvider.get());
  }

  public static RegisterPhoneModule_ProvideViewModelFactory create(RegisterPhoneModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider, Provider<Validator> validatorProvider,
      Provider<RegisterPhoneFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider) {
    return new RegisterPhoneModule_ProvideViewModelFactory(module, signUpUseCaseProvider, validatorProvider, fragmentProvider, cacheProvider);
  }

  public static ViewModel provideViewModel(RegisterPhoneModule instance,
      SignUpUseCase signUpUseCase, Validator validator, RegisterPhoneFragment fragment,
      PreSignUpCache cache) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(signUpUseCase, validator, fragment, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
