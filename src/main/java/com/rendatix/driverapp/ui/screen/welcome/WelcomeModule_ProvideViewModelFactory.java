/*
 * Supplies a ViewModel for the welcome screen by passing the WelcomeActivity from activityProvider
 * to WelcomeModule.provideViewModel. get() forwards the stored module and provider to
 * provideInstance, which resolves the activity on each call. The proxy then refuses a null result
 * from the module. This factory types its result as the android.arch.lifecycle ViewModel base
 * class, not as WelcomeViewModel.
 */
package com.rendatix.driverapp.ui.screen.welcome;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WelcomeModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final WelcomeModule module;

  private final Provider<WelcomeActivity> activityProvider;

  public WelcomeModule_ProvideViewModelFactory(
      WelcomeModule module, Provider<WelcomeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, activityProvider);
  }

  public static ViewModel provideInstance(
      WelcomeModule module, Provider<WelcomeActivity> activityProvider) {
    return proxyProvideViewModel(module, activityProvider.get());
  }

  public static WelcomeModule_ProvideViewModelFactory create(
      WelcomeModule module, Provider<WelcomeActivity> activityProvider) {
    return new WelcomeModule_ProvideViewModelFactory(module, activityProvider);
  }

  public static ViewModel proxyProvideViewModel(WelcomeModule instance, WelcomeActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
