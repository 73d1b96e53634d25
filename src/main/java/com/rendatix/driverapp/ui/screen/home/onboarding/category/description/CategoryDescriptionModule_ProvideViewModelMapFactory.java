/*
 * Builds the ViewModel for the category description screen from a DriverCategoryUserCase and a
 * DriverCategories value, each taken from its own Provider. get() delegates to provideInstance,
 * which resolves both providers. It then hands the results to proxyProvideViewModelMap, which
 * calls CategoryDescriptionModule.provideViewModelMap and rejects a null result. The module and
 * the providers are fixed at construction, either directly or through create().
 */
package com.rendatix.driverapp.ui.screen.home.onboarding.category.description;

import androidx.lifecycle.ViewModel;

import com.rendatix.driverapp.data.usecase.driver.DriverCategoryUserCase;
import com.rendatix.driverapp.util.DriverCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryDescriptionModule_ProvideViewModelMapFactory implements Factory<ViewModel> {
  private final CategoryDescriptionModule module;

  private final Provider<DriverCategoryUserCase> driverCategoryUserCaseProvider;

  private final Provider<DriverCategories> categoryProvider;

  public CategoryDescriptionModule_ProvideViewModelMapFactory(
      CategoryDescriptionModule module,
      Provider<DriverCategoryUserCase> driverCategoryUserCaseProvider,
      Provider<DriverCategories> categoryProvider) {
    this.module = module;
    this.driverCategoryUserCaseProvider = driverCategoryUserCaseProvider;
    this.categoryProvider = categoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, driverCategoryUserCaseProvider, categoryProvider);
  }

  public static ViewModel provideInstance(
      CategoryDescriptionModule module,
      Provider<DriverCategoryUserCase> driverCategoryUserCaseProvider,
      Provider<DriverCategories> categoryProvider) {
    // The use case is resolved before the category, and both are resolved here on each call. If
    // either provider throws, the module method is never reached.
    return proxyProvideViewModelMap(module, driverCategoryUserCaseProvider.get(), categoryProvider.get());
  }

  public static CategoryDescriptionModule_ProvideViewModelMapFactory create(
      CategoryDescriptionModule module,
      Provider<DriverCategoryUserCase> driverCategoryUserCaseProvider,
      Provider<DriverCategories> categoryProvider) {
    return new CategoryDescriptionModule_ProvideViewModelMapFactory(module, driverCategoryUserCaseProvider, categoryProvider);
  }

  public static ViewModel proxyProvideViewModelMap(
      CategoryDescriptionModule instance,
      DriverCategoryUserCase driverCategoryUserCase,
      DriverCategories categories) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so no caller receives a null ViewModel from this factory.
    return Preconditions.checkNotNull(
        instance.provideViewModelMap(driverCategoryUserCase, categories), "Cannot return null from a non-@Nullable @Provides method");
  }
}
