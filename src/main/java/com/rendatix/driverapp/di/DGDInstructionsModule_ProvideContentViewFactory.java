/*
 * Builds a DGDInstructionsContentView by calling the module's provideContentView with an activity
 * and a view model, each resolved from its own provider. get() fetches both on every call and
 * passes them to the static method, so the content view receives whatever instances those
 * providers return at that moment. A null result from the module is rejected with an exception.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsContentView;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DGDInstructionsModule_ProvideContentViewFactory implements Factory<DGDInstructionsContentView> {
  private final DGDInstructionsModule module;

  /**
   * The activity provider has to be available in the same graph as this factory, so the content
   * view can be built only where a DGDInstructionsActivity is bound.
   */
  private final Provider<DGDInstructionsActivity> activityProvider;

  private final Provider<DGDInstructionsViewModel> viewModelProvider;

  public DGDInstructionsModule_ProvideContentViewFactory(DGDInstructionsModule module,
      Provider<DGDInstructionsActivity> activityProvider,
      Provider<DGDInstructionsViewModel> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DGDInstructionsContentView get() {
    // Arguments are evaluated left to right, so the activity is resolved before the view model,
    // and any failure in the activity provider means the view model is never requested.
    return provideContentView(module, activityProvider.get(), viewModelProvider.get());
  }

  public static DGDInstructionsModule_ProvideContentViewFactory create(DGDInstructionsModule module,
      Provider<DGDInstructionsActivity> activityProvider,
      Provider<DGDInstructionsViewModel> viewModelProvider) {
    return new DGDInstructionsModule_ProvideContentViewFactory(module, activityProvider, viewModelProvider);
  }

  public static DGDInstructionsContentView provideContentView(DGDInstructionsModule instance,
      DGDInstructionsActivity activity, DGDInstructionsViewModel viewModel) {
    // A null content view throws a NullPointerException, because the binding is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideContentView(activity, viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
