/*
 * Produces a CategoryDescriptionViewModel by combining a ViewModelProvider.Factory with the
 * OnboardingCategoryDescriptionFragment it is for. get() passes the stored module and providers to
 * provideInstance, which resolves both providers. It then calls
 * CategoryDescriptionModule.provideViewModelProviders through the null-checking proxy. The
 * produced type matches the Provider that OnboardingCategoryDescriptionFragment_MembersInjector
 * reads, while the map factory in this package produces a plain ViewModel.
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryDescriptionModule_ProvideViewModelProvidersFactory implements Factory<CategoryDescriptionViewModel> {
  private final CategoryDescriptionModule module;

  /**
   * Supplies the ViewModelProvider.Factory that is handed to the module together with the target
   * fragment.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<OnboardingCategoryDescriptionFragment> targetProvider;

  public CategoryDescriptionModule_ProvideViewModelProvidersFactory(
      CategoryDescriptionModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<OnboardingCategoryDescriptionFragment> targetProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public CategoryDescriptionViewModel get() {
    return provideInstance(module, factoryProvider, targetProvider);
  }

  public static CategoryDescriptionViewModel provideInstance(
      CategoryDescriptionModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<OnboardingCategoryDescriptionFragment> targetProvider) {
    // factoryProvider is resolved before targetProvider, and the module method needs both values.
    return proxyProvideViewModelProviders(module, factoryProvider.get(), targetProvider.get());
  }

  public static CategoryDescriptionModule_ProvideViewModelProvidersFactory create(
      CategoryDescriptionModule module,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<OnboardingCategoryDescriptionFragment> targetProvider) {
    return new CategoryDescriptionModule_ProvideViewModelProvidersFactory(module, factoryProvider, targetProvider);
  }

  public static CategoryDescriptionViewModel proxyProvideViewModelProviders(
      CategoryDescriptionModule instance,
      ViewModelProvider.Factory factory,
      OnboardingCategoryDescriptionFragment target) {
    // A null from provideViewModelProviders raises a NullPointerException with this message
    // instead of handing null on to whatever injects the fragment.
    return Preconditions.checkNotNull(
        instance.provideViewModelProviders(factory, target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
