/*
 * Produces PreSignUpDGDViewModel by passing a PreSignUpDGDUseCase to
 * PreSignUpDGDModule.provideViewModel. get resolves the use case from its provider first. The
 * static provideViewModel then makes the module call and applies the null check.
 */
package com.rendatix.driver.presignup.screen.dgd.arch;

import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreSignUpDGDModule_ProvideViewModelFactory implements Factory<PreSignUpDGDViewModel> {
    private final PreSignUpDGDModule module;
    private final Provider<PreSignUpDGDUseCase> useCaseProvider;

    public PreSignUpDGDModule_ProvideViewModelFactory(PreSignUpDGDModule preSignUpDGDModule, Provider<PreSignUpDGDUseCase> provider) {
        this.module = preSignUpDGDModule;
        this.useCaseProvider = provider;
    }

    public PreSignUpDGDViewModel get() {
        // The use case is looked up again on every get, so whether view models share one depends
        // on how that use case is bound.
        return provideViewModel(this.module, (PreSignUpDGDUseCase) this.useCaseProvider.get());
    }

    public static PreSignUpDGDModule_ProvideViewModelFactory create(PreSignUpDGDModule preSignUpDGDModule, Provider<PreSignUpDGDUseCase> provider) {
        return new PreSignUpDGDModule_ProvideViewModelFactory(preSignUpDGDModule, provider);
    }

    public static PreSignUpDGDViewModel provideViewModel(PreSignUpDGDModule preSignUpDGDModule, PreSignUpDGDUseCase preSignUpDGDUseCase) {
        // A null view model from the module throws a NullPointerException with this message rather
        // than being returned.
        return (PreSignUpDGDViewModel) Preconditions.checkNotNull(preSignUpDGDModule.provideViewModel(preSignUpDGDUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
