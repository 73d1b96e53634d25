/*
 * Sets the fragment's contentView field from a provider of DGDInstructionsContentView. Storing the
 * provider obtains no view, and a view is fetched only when injectMembers runs.
 */
package com.rendatix.driverapp.ui.screen.dgd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DGDInstructionsFragment_MembersInjector implements MembersInjector<DGDInstructionsFragment> {
  private final Provider<DGDInstructionsContentView> contentViewProvider;

  public DGDInstructionsFragment_MembersInjector(Provider<DGDInstructionsContentView> contentViewProvider) {
    this.contentViewProvider = contentViewProvider;
  }

  public static MembersInjector<DGDInstructionsFragment> create(
      Provider<DGDInstructionsContentView> contentViewProvider) {
    return new DGDInstructionsFragment_MembersInjector(contentViewProvider);
  }

  @Override
  public void injectMembers(DGDInstructionsFragment instance) {
    // Each injected fragment triggers its own get(). Whether fragments share one content view
    // depends on the provider.
    injectContentView(instance, contentViewProvider.get());
  }

  /**
   * Direct assignment that callers can also use without a provider. It does no null check.
   */
  public static void injectContentView(DGDInstructionsFragment instance,
      DGDInstructionsContentView contentView) {
    instance.contentView = contentView;
  }
}
