/*
 * Builds an object typed only as androidx ViewModel by calling
 * PreSignUpPersonalInfoModule.provideViewModelMap with a sign-up use case, a validator, the
 * fragment and the PreSignUpCache. get resolves all four providers on each call and passes them to
 * the static provideViewModelMap. That method forwards them to the module and rejects a null
 * result with a NullPointerException. Callers see only the ViewModel supertype, so they must cast
 * to reach anything specific to the personal-info screen.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration;

import androidx.lifecycle.ViewModel;

import com.rendatix.driver.base.Validator;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase;
import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreSignUpPersonalInfoModule_ProvideViewModelMapFactory implements Factory<ViewModel> {
    private final PreSignUpPersonalInfoModule module;
    private final Provider<PreSignUpPersonalInfoFragment> fragmentProvider;
    private final Provider<PreSignUpCache> cacheProvider;
    private final Provider<SignUpUseCase> signUpUseCaseProvider;
    private final Provider<Validator> validatorProvider;

    /**
     * Parameters arrive as use case, validator, fragment, cache, which differs from the field
     * order above. create, get and provideViewModelMap all keep this argument order, and it
     * matches the module method's parameter list, so keep them aligned when editing.
     */
    public PreSignUpPersonalInfoModule_ProvideViewModelMapFactory(
            PreSignUpPersonalInfoModule preSignUpPersonalInfoModule, Provider<SignUpUseCase> provider,
            Provider<Validator> provider2, Provider<PreSignUpPersonalInfoFragment> provider3,
            Provider<PreSignUpCache> provider4) {
        this.module = preSignUpPersonalInfoModule;
        this.signUpUseCaseProvider = provider;
        this.validatorProvider = provider2;
        this.fragmentProvider = provider3;
        this.cacheProvider = provider4;
    }

    public ViewModel get() {
        // Java evaluates arguments left to right, so the use case is resolved first and the cache
        // last. All four are resolved before the module method runs.
        return provideViewModelMap(this.module, (SignUpUseCase) this.signUpUseCaseProvider.get(), (Validator) this.validatorProvider.get(), (PreSignUpPersonalInfoFragment) this.fragmentProvider.get(), (PreSignUpCache) this.cacheProvider.get());
    }

    public static PreSignUpPersonalInfoModule_ProvideViewModelMapFactory create(PreSignUpPersonalInfoModule preSignUpPersonalInfoModule, Provider<SignUpUseCase> provider, Provider<Validator> provider2, Provider<PreSignUpPersonalInfoFragment> provider3, Provider<PreSignUpCache> provider4) {
        return new PreSignUpPersonalInfoModule_ProvideViewModelMapFactory(preSignUpPersonalInfoModule, provider, provider2, provider3, provider4);
    }

    public static ViewModel provideViewModelMap(PreSignUpPersonalInfoModule preSignUpPersonalInfoModule, SignUpUseCase signUpUseCase, Validator validator, PreSignUpPersonalInfoFragment preSignUpPersonalInfoFragment, PreSignUpCache preSignUpCache) {
        return (ViewModel) Preconditions.checkNotNull(preSignUpPersonalInfoModule.provideViewModelMap(signUpUseCase, validator, preSignUpPersonalInfoFragment, preSignUpCache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
