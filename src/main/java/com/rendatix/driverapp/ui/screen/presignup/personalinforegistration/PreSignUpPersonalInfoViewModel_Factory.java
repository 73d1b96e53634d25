/*
 * Builds PreSignUpPersonalInfoViewModel directly through its constructor from six dependencies:
 * the sign-up use case, the error-asset parser, the validator, the coroutine context provider, a
 * PreSignUpPersonalInfoNavigator and the pre-sign-up cache. get() hands the stored providers to
 * provideInstance, which resolves each one and calls the constructor.
 * newPreSignUpPersonalInfoViewModel does the same from resolved values. The constructor takes a
 * navigator, whereas the module's provideViewModelMap receives the fragment itself. No null check
 * is needed here, because a constructor cannot return null.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration;

import com.rendatix.driverapp.data.usecase.register.SignUpUseCase;
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser;
import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache;
import com.rendatix.driver.base.thread.CoroutineContextProvider;
import com.rendatix.driver.base.Validator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSignUpPersonalInfoViewModel_Factory
    implements Factory<PreSignUpPersonalInfoViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<ErrorAssetsParser> errorAssetsParserProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<CoroutineContextProvider> contextProvider;

  /**
   * Whatever binding satisfies PreSignUpPersonalInfoNavigator must be present in any graph that
   * uses this factory, or the graph fails to build.
   */
  private final Provider<PreSignUpPersonalInfoNavigator> navigatorProvider;

  private final Provider<PreSignUpCache> preSignUpCacheProvider;

  /**
   * The constructor only stores the providers, and none is resolved until get() or provideInstance
   * runs.
   */
  public PreSignUpPersonalInfoViewModel_Factory(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<PreSignUpPersonalInfoNavigator> navigatorProvider,
      Provider<PreSignUpCache> preSignUpCacheProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.errorAssetsParserProvider = errorAssetsParserProvider;
    this.validatorProvider = validatorProvider;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.preSignUpCacheProvider = preSignUpCacheProvider;
  }

  @Override
  public PreSignUpPersonalInfoViewModel get() {
    return provideInstance(
        signUpUseCaseProvider,
        errorAssetsParserProvider,
        validatorProvider,
        contextProvider,
        navigatorProvider,
        preSignUpCacheProvider);
  }

  public static PreSignUpPersonalInfoViewModel provideInstance(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<PreSignUpPersonalInfoNavigator> navigatorProvider,
      Provider<PreSignUpCache> preSignUpCacheProvider) {
    // A new view model is constructed on every call and this method keeps no instance. The
    // arguments are resolved left to right, and a throwing provider stops construction before the
    // constructor runs.
    return new PreSignUpPersonalInfoViewModel(
        signUpUseCaseProvider.get(),
        errorAssetsParserProvider.get(),
        validatorProvider.get(),
        contextProvider.get(),
        navigatorProvider.get(),
        preSignUpCacheProvider.get());
  }

  /**
   * Static creation hook that does the same as calling the constructor with these providers.
   */
  public static PreSignUpPersonalInfoViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ErrorAssetsParser> errorAssetsParserProvider,
      Provider<Validator> validatorProvider,
      Provider<CoroutineContextProvider> contextProvider,
      Provider<PreSignUpPersonalInfoNavigator> navigatorProvider,
      Provider<PreSignUpCache> preSignUpCacheProvider) {
    return new PreSignUpPersonalInfoViewModel_Factory(
        signUpUseCaseProvider,
        errorAssetsParserProvider,
        validatorProvider,
        contextProvider,
        navigatorProvider,
        preSignUpCacheProvider);
  }

  /**
   * This takes already resolved dependencies and does the same construction as provideInstance
   * without going through providers.
   */
  public static PreSignUpPersonalInfoViewModel newPreSignUpPersonalInfoViewModel(
      SignUpUseCase signUpUseCase,
      ErrorAssetsParser errorAssetsParser,
      Validator validator,
      CoroutineContextProvider contextProvider,
      PreSignUpPersonalInfoNavigator navigator,
      PreSignUpCache preSignUpCache) {
    return new PreSignUpPersonalInfoViewModel(
        signUpUseCase,
        errorAssetsParser,
        validator,
        contextProvider,
        navigator,
        preSignUpCache);
  }
}
