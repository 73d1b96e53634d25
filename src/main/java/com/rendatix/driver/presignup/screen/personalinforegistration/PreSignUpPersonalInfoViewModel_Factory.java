/*
 * Creates PreSignUpPersonalInfoViewModel through its constructor, using a use case, a validator, a
 * PreSignUpPersonalInfoNavigator and a PreSignUpCache, each taken from its own provider on every
 * get. Unlike the module-based factories in this package, no module method or null check sits in
 * between. newInstance calls the constructor directly, and create only wraps the four providers in
 * a new factory.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration;

import com.rendatix.driver.base.Validator;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase;
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreSignUpPersonalInfoViewModel_Factory implements Factory<PreSignUpPersonalInfoViewModel> {
    private final Provider<PreSignUpCache> preSignUpCacheProvider;
    /**
     * Supplies the navigator, which the view model receives third in its constructor. In the
     * module-based provideViewModelMap route, the fragment is passed in that position instead.
     */
    private final Provider<PreSignUpPersonalInfoNavigator> navigatorProvider;
    private final Provider<SignUpUseCase> signUpUseCaseProvider;
    private final Provider<Validator> validatorProvider;

    public PreSignUpPersonalInfoViewModel_Factory(Provider<SignUpUseCase> provider, Provider<Validator> provider2, Provider<PreSignUpPersonalInfoNavigator> provider3, Provider<PreSignUpCache> provider4) {
        this.signUpUseCaseProvider = provider;
        this.validatorProvider = provider2;
        this.navigatorProvider = provider3;
        this.preSignUpCacheProvider = provider4;
    }

    public PreSignUpPersonalInfoViewModel get() {
        // Each get resolves all four providers and builds a new view model. Any single-instance
        // behaviour must therefore come from how this factory is bound, not from the factory
        // itself.
        return newInstance((SignUpUseCase) this.signUpUseCaseProvider.get(), (Validator) this.validatorProvider.get(), (PreSignUpPersonalInfoNavigator) this.navigatorProvider.get(), (PreSignUpCache) this.preSignUpCacheProvider.get());
    }

    public static PreSignUpPersonalInfoViewModel_Factory create(Provider<SignUpUseCase> provider, Provider<Validator> provider2, Provider<PreSignUpPersonalInfoNavigator> provider3, Provider<PreSignUpCache> provider4) {
        return new PreSignUpPersonalInfoViewModel_Factory(provider, provider2, provider3, provider4);
    }

    public static PreSignUpPersonalInfoViewModel newInstance(SignUpUseCase signUpUseCase, Validator validator, PreSignUpPersonalInfoNavigator preSignUpPersonalInfoNavigator, PreSignUpCache preSignUpCache) {
        // Arguments pass in the constructor's own order (use case, validator, navigator, cache),
        // which is also the order create and the constructor above take their providers.
        return new PreSignUpPersonalInfoViewModel(signUpUseCase, validator, preSignUpPersonalInfoNavigator, preSignUpCache);
    }
}
