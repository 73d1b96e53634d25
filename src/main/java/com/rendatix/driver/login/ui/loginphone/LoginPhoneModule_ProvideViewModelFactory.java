/*
 * Supplies LoginPhoneViewModel through the provides method of LoginPhoneModule: the factory holds
 * the module instance plus providers for the use case, cache and validator, and get resolves them
 * and calls provideViewModel. That static helper forwards to the module and rejects a null result,
 * so it never returns null.
 */
package com.rendatix.driver.login.ui.loginphone;

import com.rendatix.driver.base.Validator;
import com.rendatix.driver.login.data.LoginCache;
import com.rendatix.driver.login.data.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPhoneModule_ProvideViewModelFactory implements Factory<LoginPhoneViewModel> {
    private final Provider<LoginCache> cacheProvider;
    /**
     * Kept as the module object itself rather than a provider, because provideViewModel is an
     * instance method called on it.
     */
    private final LoginPhoneModule module;
    private final Provider<LoginUseCase> useCaseProvider;
    private final Provider<Validator> validatorProvider;

    public LoginPhoneModule_ProvideViewModelFactory(LoginPhoneModule loginPhoneModule, Provider<LoginUseCase> provider, Provider<LoginCache> provider2, Provider<Validator> provider3) {
        this.module = loginPhoneModule;
        this.useCaseProvider = provider;
        this.cacheProvider = provider2;
        this.validatorProvider = provider3;
    }

    @Override // javax.inject.Provider
    public LoginPhoneViewModel get() {
        return provideViewModel(this.module, this.useCaseProvider.get(), this.cacheProvider.get(), this.validatorProvider.get());
    }

    public static LoginPhoneModule_ProvideViewModelFactory create(LoginPhoneModule loginPhoneModule, Provider<LoginUseCase> provider, Provider<LoginCache> provider2, Provider<Validator> provider3) {
        return new LoginPhoneModule_ProvideViewModelFactory(loginPhoneModule, provider, provider2, provider3);
    }

    public static LoginPhoneViewModel provideViewModel(LoginPhoneModule loginPhoneModule, LoginUseCase loginUseCase, LoginCache loginCache, Validator validator) {
        // A null from the module method makes checkNotNull throw a NullPointerException with this
        // message, since the binding is not declared @Nullable.
        return Preconditions.checkNotNull(loginPhoneModule.provideViewModel(loginUseCase, loginCache, validator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
