/*
 * Declares a subcomponent that injects ResendEmailValidationFragment using
 * ResendEmailValidationModule. It registers that subcomponent's factory under the fragment's class
 * key, so a dispatching injector can find it.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation;

import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationFragment;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.resendemail.ResendEmailValidationModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent.class)
public abstract class EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release {
      /**
       * Never instantiated; only the abstract binding matters.
       */
      private EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release() {}

      /**
       * Bindings from ResendEmailValidationModule exist only inside this subcomponent.
       * AndroidInjector.Factory binds the fragment instance here, which is what lets the module's
       * view model providers receive the fragment as an argument.
       */
      @Subcomponent(
          modules = ResendEmailValidationModule.class
      )
      public interface ResendEmailValidationFragmentSubcomponent extends AndroidInjector<ResendEmailValidationFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ResendEmailValidationFragment> { }
      }

      /**
       * Injection of the fragment fails at runtime if this entry is missing from the map, because
       * the dispatcher finds no factory for its class.
       */
      @ClassKey(ResendEmailValidationFragment.class)
      @IntoMap
      @Binds
      abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResendEmailValidationFragmentSubcomponent.Factory builder);
}
