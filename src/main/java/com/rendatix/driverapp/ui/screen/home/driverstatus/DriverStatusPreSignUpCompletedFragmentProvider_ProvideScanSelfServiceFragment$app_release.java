/*
 * Declares a subcomponent that injects DriverStatusPreSignUpCompletedFragment and adds its factory
 * to a class-keyed map of AndroidInjector factories. dagger.android looks up a fragment's class in
 * that map to pick the factory when the fragment asks to be injected.
 */
package com.rendatix.driverapp.ui.screen.home.driverstatus;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DriverStatusPreSignUpCompletedFragmentProvider_ProvideScanSelfServiceFragment$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.class)
public abstract class DriverStatusPreSignUpCompletedFragmentProvider_ProvideScanSelfServiceFragment$app_release {
      /**
       * The module only carries abstract bindings, so it is never instantiated.
       */
      private DriverStatusPreSignUpCompletedFragmentProvider_ProvideScanSelfServiceFragment$app_release() {}

      /**
       * No modules are listed, so this fragment sees only bindings inherited from the parent
       * component.
       */
      @Subcomponent
      public interface DriverStatusPreSignUpCompletedFragmentSubcomponent extends AndroidInjector<DriverStatusPreSignUpCompletedFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<DriverStatusPreSignUpCompletedFragment> { }
      }

      /**
       * The class key must be unique across the map; a second entry for the same fragment class is
       * rejected as a duplicate key.
       */
      @ClassKey(DriverStatusPreSignUpCompletedFragment.class)
      @IntoMap
      @Binds
      abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory builder);
}
