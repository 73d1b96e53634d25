/*
 * Dagger factory that yields the ViewModel from TermsAndConditionsModule.provideInfoViewModel,
 * which takes no other inputs. Both get() and the static provideInfoViewModel go through the same
 * null check, so either path rejects a null result the same way.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsAndConditionsModule_ProvideInfoViewModelFactory implements Factory<ViewModel> {
  private final TermsAndConditionsModule module;

  public TermsAndConditionsModule_ProvideInfoViewModelFactory(TermsAndConditionsModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideInfoViewModel(module);
  }

  public static TermsAndConditionsModule_ProvideInfoViewModelFactory create(
      TermsAndConditionsModule module) {
    return new TermsAndConditionsModule_ProvideInfoViewModelFactory(module);
  }

  public static ViewModel provideInfoViewModel(TermsAndConditionsModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideInfoViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
