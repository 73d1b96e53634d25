/*
 * Declares a Dagger module that registers a subcomponent for TermsAndConditionsFragment and adds
 * that subcomponent's factory to the multibound map keyed by class. At injection time, a lookup by
 * TermsAndConditionsFragment.class finds this factory. The factory builds a subcomponent carrying
 * TermsAndConditionsModule, which injects the fragment.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions.fragment;

import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.class
)
public abstract class TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release {
  /**
   * The constructor is private, so the class cannot be instantiated; it only holds module
   * declarations.
   */
  private TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(TermsAndConditionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TermsAndConditionsFragmentSubcomponent.Factory builder);

  /**
   * TermsAndConditionsModule's bindings are installed in this subcomponent, which is where the
   * fragment's view model providers resolve.
   */
  @Subcomponent(modules = TermsAndConditionsModule.class)
  public interface TermsAndConditionsFragmentSubcomponent extends AndroidInjector<TermsAndConditionsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TermsAndConditionsFragment> {
    }
  }
}
