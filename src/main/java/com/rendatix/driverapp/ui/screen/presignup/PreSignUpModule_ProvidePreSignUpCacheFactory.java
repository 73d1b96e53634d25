/*
 * Supplies PreSignUpCache by calling the module's providePreSignUpCache with the PreSignUpActivity
 * taken from a provider. get() goes through provideInstance, which resolves the activity.
 * provideInstance then calls proxyProvidePreSignUpCache, which invokes the module and rejects a
 * null result.
 */
package com.rendatix.driverapp.ui.screen.presignup;

import com.rendatix.driverapp.ui.screen.presignup.cache.PreSignUpCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreSignUpModule_ProvidePreSignUpCacheFactory
    implements Factory<PreSignUpCache> {
  private final PreSignUpModule module;

  private final Provider<PreSignUpActivity> activityProvider;

  public PreSignUpModule_ProvidePreSignUpCacheFactory(
      PreSignUpModule module, Provider<PreSignUpActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PreSignUpCache get() {
    return provideInstance(module, activityProvider);
  }

  public static PreSignUpCache provideInstance(
      PreSignUpModule module, Provider<PreSignUpActivity> activityProvider) {
    // The activity is resolved on every call and the factory stores no cache, so whether callers
    // share one PreSignUpCache depends on how this factory is scoped.
    return proxyProvidePreSignUpCache(module, activityProvider.get());
  }

  public static PreSignUpModule_ProvidePreSignUpCacheFactory create(
      PreSignUpModule module, Provider<PreSignUpActivity> activityProvider) {
    return new PreSignUpModule_ProvidePreSignUpCacheFactory(module, activityProvider);
  }

  public static PreSignUpCache proxyProvidePreSignUpCache(
      PreSignUpModule instance, PreSignUpActivity activity) {
    // A null from providePreSignUpCache becomes a NullPointerException with this message instead
    // of entering the graph.
    return Preconditions.checkNotNull(
        instance.providePreSignUpCache(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
