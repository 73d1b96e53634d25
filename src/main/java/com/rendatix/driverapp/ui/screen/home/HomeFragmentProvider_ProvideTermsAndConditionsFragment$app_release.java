/*
 * Registers an injection scope for TermsAndConditionsFragment. Its subcomponent factory goes into
 * the class-keyed map of injector factories, and the subcomponent takes extra bindings from
 * TermsAndConditionsModule. A dispatching injector looks the factory up by the fragment's class to
 * build a subcomponent and inject it.
 */
package com.rendatix.driverapp.ui.screen.home;

import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.class)
public abstract class HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release {
  private HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release() {}

  /**
   * Keyed by TermsAndConditionsFragment.class, so only a fragment of exactly that class is matched
   * by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TermsAndConditionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TermsAndConditionsFragmentSubcomponent.Factory builder);

  /**
   * Adds TermsAndConditionsModule on top of the parent's bindings for this fragment's injection.
   */
  @Subcomponent(modules = TermsAndConditionsModule.class)
  public interface TermsAndConditionsFragmentSubcomponent extends AndroidInjector<TermsAndConditionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsAndConditionsFragment> {}
  }
}
