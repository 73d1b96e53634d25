/*
 * Tells the injector how a TermsAndConditionsFragment gets its dependencies. It declares a
 * subcomponent that uses TermsAndConditionsModule. It binds that subcomponent's builder into a map
 * of injector factories keyed by fragment class. When the fragment is injected, its class selects
 * this builder, which builds the subcomponent and fills the fragment.
 */
package com.rendatix.driverapp.ui.screen.termsandconditions;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_minSdkDefaultRelease.TermsAndConditionsFragmentSubcomponent.class
)
public abstract class TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_minSdkDefaultRelease {
  /**
   * The private constructor stops anyone from creating the class, since it holds only abstract
   * binding declarations.
   */
  private TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_minSdkDefaultRelease() {}

  @Binds
  @IntoMap
  @FragmentKey(TermsAndConditionsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TermsAndConditionsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = TermsAndConditionsModule.class)
  public interface TermsAndConditionsFragmentSubcomponent extends AndroidInjector<TermsAndConditionsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TermsAndConditionsFragment> {}
  }
}
