/*
 * Registers a subcomponent for SuccessEmailValidationFragment and puts its factory into the
 * class-keyed AndroidInjector factory map. Injecting that fragment through a dispatching injector
 * therefore resolves to this subcomponent.
 */
package com.rendatix.driverapp.ui.screen.home.emailvalidation;

import com.rendatix.driverapp.ui.screen.home.emailvalidation.successemail.SuccessEmailValidationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent.class)
public abstract class EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release {
      /**
       * Holds only an abstract binding, so it has no instances.
       */
      private EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release() {}

      /**
       * Lists no modules, unlike the resend screen, so the fragment's dependencies must all come
       * from the parent component.
       */
      @Subcomponent
      public interface SuccessEmailValidationFragmentSubcomponent extends AndroidInjector<SuccessEmailValidationFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<SuccessEmailValidationFragment> { }
      }

      /**
       * The key is the fragment's class object, matched exactly; a subclass would need its own
       * entry.
       */
      @ClassKey(SuccessEmailValidationFragment.class)
      @IntoMap
      @Binds
      abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuccessEmailValidationFragmentSubcomponent.Factory builder);
}
