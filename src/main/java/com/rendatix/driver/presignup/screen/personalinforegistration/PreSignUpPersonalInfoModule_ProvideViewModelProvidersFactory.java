/*
 * Supplies a PreSignUpPersonalInfoViewModel from a ViewModelProvider.Factory and the
 * PreSignUpPersonalInfoFragment. get resolves both providers and passes them, together with the
 * module, to the static provideViewModelProviders. That method lets
 * PreSignUpPersonalInfoModule.provideViewModelProviders return the view model and rejects a null
 * result.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory
        implements Factory<PreSignUpPersonalInfoViewModel> {
    private final PreSignUpPersonalInfoModule module;
    /**
     * Resolved anew on every get; the factory it yields goes straight to the module method along
     * with the fragment.
     */
    private final Provider<ViewModelProvider.Factory> factoryProvider;
    /**
     * Yields the fragment whose view model is requested; it is passed as the second argument of
     * the module method.
     */
    private final Provider<PreSignUpPersonalInfoFragment> targetProvider;

    public PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory(
            PreSignUpPersonalInfoModule preSignUpPersonalInfoModule,
            Provider<ViewModelProvider.Factory> factoryProvider,
            Provider<PreSignUpPersonalInfoFragment> targetProvider) {
        this.module = preSignUpPersonalInfoModule;
        this.factoryProvider = factoryProvider;
        this.targetProvider = targetProvider;
    }

    @Override
    public PreSignUpPersonalInfoViewModel get() {
        return provideViewModelProviders(module, factoryProvider.get(),
                targetProvider.get());
    }

    public static PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory create(
            PreSignUpPersonalInfoModule preSignUpPersonalInfoModule,
            Provider<ViewModelProvider.Factory> provider,
            Provider<PreSignUpPersonalInfoFragment> provider2) {
        return new PreSignUpPersonalInfoModule_ProvideViewModelProvidersFactory(
                preSignUpPersonalInfoModule, provider, provider2);
    }

    public static PreSignUpPersonalInfoViewModel provideViewModelProviders(
            PreSignUpPersonalInfoModule preSignUpPersonalInfoModule,
            ViewModelProvider.Factory factory,
            PreSignUpPersonalInfoFragment preSignUpPersonalInfoFragment) {
        // Casts to the concrete view model type the module method returns. checkNotNull throws a
        // NullPointerException with the given message on a null result, so this method never
        // returns null.
        return (PreSignUpPersonalInfoViewModel) Preconditions.checkNotNull(
                preSignUpPersonalInfoModule.provideViewModelProviders(factory, preSignUpPersonalInfoFragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
