/*
 * Supplies PreSignUpCache to Dagger by delegating to PreSignUpModule.providePreSignUpCache with
 * the current PreSignUpActivity. get resolves the activity from its provider and passes the module
 * and activity to the static providePreSignUpCache, which other code can also call with its own
 * values.
 */
package com.rendatix.driver.presignup.screen;

import com.rendatix.driver.presignup.screen.cache.PreSignUpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreSignUpModule_ProvidePreSignUpCacheFactory implements Factory<PreSignUpCache> {
    private final Provider<PreSignUpActivity> activityProvider;
    private final PreSignUpModule module;

    public PreSignUpModule_ProvidePreSignUpCacheFactory(PreSignUpModule preSignUpModule, Provider<PreSignUpActivity> provider) {
        this.module = preSignUpModule;
        this.activityProvider = provider;
    }

    public PreSignUpCache get() {
        return providePreSignUpCache(this.module, (PreSignUpActivity) this.activityProvider.get());
    }

    public static PreSignUpModule_ProvidePreSignUpCacheFactory create(PreSignUpModule preSignUpModule, Provider<PreSignUpActivity> provider) {
        return new PreSignUpModule_ProvidePreSignUpCacheFactory(preSignUpModule, provider);
    }

    public static PreSignUpCache providePreSignUpCache(PreSignUpModule preSignUpModule, PreSignUpActivity preSignUpActivity) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of returning the null.
        return (PreSignUpCache) Preconditions.checkNotNull(preSignUpModule.providePreSignUpCache(preSignUpActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
