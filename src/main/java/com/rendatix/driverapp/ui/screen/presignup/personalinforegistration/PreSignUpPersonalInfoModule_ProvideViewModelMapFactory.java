/*
 * Produces a ViewModel by calling the module's provideViewModelMap with six values: the sign-up
 * use case, the error-asset parser, the validator, the coroutine context provider, the fragment
 * and the pre-sign-up cache. get() forwards the stored providers to provideInstance.
 * provideInstance resolves each provider once per call and passes the values to
 * proxyProvideViewModelMap, which invokes the module and refuses a null result. The constructor
 * and create only store the module and the providers, so nothing is resolved until get() runs.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration;

import android.arch.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.register.SignUpUseCase;
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser;
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache;
import com.rendatix.driver.base.thread.CoroutineContextProvider;
import com.rendatix.driver.base.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The result type is declared as the base ViewModel, so consumers of this factory see only that
 * type. The concrete class is whatever provideViewModelMap returns.
 */
public final class PreSignUpPersonalInfoModule_ProvideViewModelMapFactory
    implements Factory<ViewModel> {
  /**
   * The module is held as an instance rather than a provider, so every get() calls
   * provideViewModelMap on the same module object.
   */
  private final PreSignUpPersonalInfoModule module;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<ErrorAssetsParser> errorAssetsParserProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * The fragment itself is a dependency, so get() can only succeed in a graph that can supply the
   * PreSignUpPersonalInfoFragment.
   */
  private final Provider<PreSignUpPersonalInfoFragment> fragmentProvider;

  private final Provider<PreSignUpCache> cacheProvider;

  public PreSignUpPersonalInfoModule_ProvideViewModelMapFactory(
      PreSignUpPersonalInfoModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<PreSignUpPersonalInfoFragment> fragmentProvider,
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
    return provideInstance(
        module,
        signUpUseCaseProvider,
        errorAssetsParserProvider,
        validatorProvider,
        contextProvider,
        fragmentProvider,
        cacheProvider);
  }

  public static ViewModel provideInstance(
      PreSignUpPersonalInfoModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<PreSignUpPersonalInfoFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider) {
    // Java evaluates these arguments left to right, so the providers are resolved in the order
    // shown before the module method runs. If any get() throws, provideViewModelMap is never
    // called.
    return proxyProvideViewModelMap(
        module,
        signUpUseCaseProvider.get(),
        errorAssetsParserProvider.get(),
        validatorProvider.get(),
        contextProvider.get(),
        fragmentProvider.get(),
        cacheProvider.get());
  }

  public static PreSignUpPersonalInfoModule_ProvideViewModelMapFactory create(
      PreSignUpPersonalInfoModule module,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<PreSignUpPersonalInfoFragment> fragmentProvider,
      Provider<PreSignUpCache> cacheProvider) {
    return new PreSignUpPersonalInfoModule_ProvideViewModelMapFactory(
        module,
        signUpUseCaseProvider,
        errorAssetsParserProvider,
        validatorProvider,
        contextProvider,
        fragmentProvider,
        cacheProvider);
  }

  /**
   * This method takes resolved values rather than providers, so it can build the view model from
   * instances already in hand. It applies the same null check as the provider path.
   */
  public static ViewModel proxyProvideViewModelMap(
      PreSignUpPersonalInfoModule instance,
      SignUpUseCase signUpUseCase,
      ErrorAssetsParser errorAssetsParser,
      Validator validator,
      CoroutineContextProvider contextProvider,
      PreSignUpPersonalInfoFragment fragment,
      PreSignUpCache cache) {
    // A null return from provideViewModelMap is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideViewModelMap(
            signUpUseCase, errorAssetsParser, validator, contextProvider, fragment, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
