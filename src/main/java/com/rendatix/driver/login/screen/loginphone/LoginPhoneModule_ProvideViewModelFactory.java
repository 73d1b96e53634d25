/*
 * Produces LoginPhoneViewModel values by calling the module's provideViewModel with a login use
 * case, the login cache and a Validator. get() passes the stored module and providers to
 * provideInstance, which resolves the three dependencies. provideInstance then hands them to
 * proxyProvideViewModel, which calls the module method and rejects a null result. create and the
 * constructor only store the module and providers; nothing is resolved until get() runs.
 */
package com.rendatix.driver.login.screen.loginphone;

import com.rendatix.driver.base.Validator;
import com.rendatix.driver.login.data.usecase.LoginUseCase;
import com.rendatix.driver.login.screen.arch.LoginCache;
import com.rendatix.driver.login.screen.loginphone.arch.action.LoginPhoneViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPhoneModule_ProvideViewModelFactory implements Factory<LoginPhoneViewModel> {
  /**
   * Stored as an object rather than behind a provider, because provideViewModel is an instance
   * method on this module.
   */
  private final LoginPhoneModule module;

  private final Provider<LoginUseCase> useCaseProvider;

  private final Provider<LoginCache> cacheProvider;

  private final Provider<Validator> validatorProvider;

  public LoginPhoneModule_ProvideViewModelFactory(
      LoginPhoneModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginCache> cacheProvider,
      Provider<Validator> validatorProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.cacheProvider = cacheProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public LoginPhoneViewModel get() {
    return provideInstance(module, useCaseProvider, cacheProvider, validatorProvider);
  }

  public static LoginPhoneViewModel provideInstance(
      LoginPhoneModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginCache> cacheProvider,
      Provider<Validator> validatorProvider) {
    // Dependencies are resolved in the order use case, cache, validator, all before the module
    // method runs. If a provider throws, the view model is never built.
    return proxyProvideViewModel(
        module, useCaseProvider.get(), cacheProvider.get(), validatorProvider.get());
  }

  public static LoginPhoneModule_ProvideViewModelFactory create(
      LoginPhoneModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginCache> cacheProvider,
      Provider<Validator> validatorProvider) {
    return new LoginPhoneModule_ProvideViewModelFactory(
        module, useCaseProvider, cacheProvider, validatorProvider);
  }

  public static LoginPhoneViewModel proxyProvideViewModel(
      LoginPhoneModule instance,
      LoginUseCase useCase,
      LoginCache cache,
      Validator validator) {
    // If provideViewModel returns null, this throws a NullPointerException with the given message
    // instead of letting null reach the fragment's viewModel field.
    return Preconditions.checkNotNull(
        instance.provideViewModel(useCase, cache, validator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
