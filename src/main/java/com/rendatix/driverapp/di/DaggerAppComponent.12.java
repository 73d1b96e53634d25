package com.rendatix.driverapp.di;

import com.rendatix.driver.base.Validator;
import com.rendatix.driver.base.ui.screen.deeplink.Deeplink;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity_MembersInjector;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkHandler;
import com.rendatix.driver.login.data.LoginUseCase;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.login.ui.LoginActivity_MembersInjector;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release.LoginPhoneFragmentSubcomponent;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release.VerifyPhoneFragmentSubcomponent;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment_MembersInjector;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneModule;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneModule_ProvideViewModelFactory;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneViewModel;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment_MembersInjector;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneModule;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneModule_ProvideViewModelFactory;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneViewModel;
import com.rendatix.driverapp.ui.screen.dgd.DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by every login fragment subcomponent, and read through get() each time a view model is
   * built.
   */
  private Provider<LoginUseCase> loginUseCaseProvider;

  private final NetworkModule networkModule;

  private final DeeplinkModule deeplinkModule;

  private final class LoginActivitySubcomponentFactory
      implements ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent create(
        LoginActivity activity) {
      // Rejects a null activity when the subcomponent is created, before any injection is tried.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent {
    private Provider<LoginPhoneFragmentSubcomponent.Factory>
        loginPhoneFragmentSubcomponentFactoryProvider;

    private Provider<VerifyPhoneFragmentSubcomponent.Factory>
        verifyPhoneFragmentSubcomponentFactoryProvider;

    private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {
      initialize(loginActivity);
    }

    /**
     * Built anew on each injection; the second map is empty, so only class-keyed injector
     * factories can be dispatched to the activity's fragments.
     */
    private DispatchingAndroidInjector<Object>
        getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Each provider returns a fresh factory on every get(), so no fragment subcomponent factory is
     * shared between fragments of this activity.
     */
    private void initialize(final LoginActivity loginActivity) {
      this.loginPhoneFragmentSubcomponentFactoryProvider =
          new Provider<LoginPhoneFragmentSubcomponent.Factory>() {
            @Override
            public LoginPhoneFragmentSubcomponent.Factory get() {
              return new LoginPhoneFragmentSubcomponentFactory();
            }
          };
      this.verifyPhoneFragmentSubcomponentFactoryProvider =
          new Provider<VerifyPhoneFragmentSubcomponent.Factory>() {
            @Override
            public VerifyPhoneFragmentSubcomponent.Factory get() {
              return new LFP_PVPF$__VerifyPhoneFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class LFP_PVPF$__VerifyPhoneFragmentSubcomponentFactory
        implements VerifyPhoneFragmentSubcomponent.Factory {
      @Override
      public VerifyPhoneFragmentSubcomponent create(VerifyPhoneFragment fragment) {
        // Fails at creation on a null fragment; each subcomponent gets its own new
        // VerifyPhoneModule.
        Preconditions.checkNotNull(fragment);
        return new LFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl(new VerifyPhoneModule(), fragment);
      }
    }

    private final class LoginPhoneFragmentSubcomponentFactory
        implements LoginPhoneFragmentSubcomponent.Factory {
      @Override
      public LoginPhoneFragmentSubcomponent create(LoginPhoneFragment fragment) {
        // Fails at creation on a null fragment; each subcomponent gets its own new
        // LoginPhoneModule.
        Preconditions.checkNotNull(fragment);
        return new LoginPhoneFragmentSubcomponentImpl(new LoginPhoneModule(), fragment);
      }
    }

    private final class LFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl
        implements VerifyPhoneFragmentSubcomponent {
      private final VerifyPhoneModule verifyPhoneModule;

      private final VerifyPhoneFragment arg0;

      private LFP_PVPF$__VerifyPhoneFragmentSubcomponentImpl(VerifyPhoneModule verifyPhoneModuleParam,
          VerifyPhoneFragment verifyPhoneFragmentParam) {
        this.arg0 = verifyPhoneFragmentParam;
        this.verifyPhoneModule = verifyPhoneModuleParam;
      }

      /**
       * Reads the token size from the module using the fragment this subcomponent was built for,
       * so it is resolved per fragment instance, not once per app.
       */
      private int getNamedInteger() {
        return verifyPhoneModule.provideTokenSize(arg0);
      }

      /**
       * Builds a new view model on every call; the login use case comes from the component-wide
       * provider, while the cache and remote wrapper are resolved again each time.
       */
      private VerifyPhoneViewModel getVerifyPhoneViewModel() {
        return VerifyPhoneModule_ProvideViewModelFactory
            .provideViewModel(
                verifyPhoneModule, loginUseCaseProvider.get(), getLoginCache(), getNamedInteger(),
                NetworkModule_ProvideFirebaseRemoteWrapperFactory
                    .provideFirebaseRemoteWrapper(networkModule));
      }

      @Override
      public void inject(VerifyPhoneFragment verifyPhoneFragment) {
        injectVerifyPhoneFragment(verifyPhoneFragment);
      }

      /**
       * The view model is injected before the cache, so the fragment's view model and its cache
       * field each come from a separate getLoginCache() call.
       */
      private VerifyPhoneFragment injectVerifyPhoneFragment(VerifyPhoneFragment instance) {
        VerifyPhoneFragment_MembersInjector.injectViewModel(
            instance, getVerifyPhoneViewModel());
        VerifyPhoneFragment_MembersInjector.injectCache(instance, getLoginCache());
        VerifyPhoneFragment_MembersInjector.injectHomeNavigation(
            instance, getNamedModuleNavigation());
        return instance;
      }
    }

    private final class LoginPhoneFragmentSubcomponentImpl
        implements LoginPhoneFragmentSubcomponent {
      private final LoginPhoneModule loginPhoneModule;

      /**
       * The fragment argument is required by the factory signature but not stored, because no
       * binding in this subcomponent depends on the fragment instance.
       */
      private LoginPhoneFragmentSubcomponentImpl(LoginPhoneModule loginPhoneModuleParam,
          LoginPhoneFragment loginPhoneFragmentParam) {
        this.loginPhoneModule = loginPhoneModuleParam;
      }

      /**
       * The Validator is constructed directly for each view model rather than shared.
       */
      private LoginPhoneViewModel getLoginPhoneViewModel() {
        return LoginPhoneModule_ProvideViewModelFactory
            .provideViewModel(loginPhoneModule, loginUseCaseProvider.get(), getLoginCache(),
                new Validator());
      }

      @Override
      public void inject(LoginPhoneFragment loginPhoneFragment) {
        injectLoginPhoneFragment(loginPhoneFragment);
      }

      /**
       * Same order as the verify screen: view model, then cache, then the navigation bound under a
       * name.
       */
      private LoginPhoneFragment injectLoginPhoneFragment(LoginPhoneFragment instance) {
        LoginPhoneFragment_MembersInjector.injectViewModel(
            instance, getLoginPhoneViewModel());
        LoginPhoneFragment_MembersInjector.injectCache(instance, getLoginCache());
        LoginPhoneFragment_MembersInjector.injectHomeNavigation(
            instance, getNamedModuleNavigation());
        return instance;
      }
    }
  }

  private final class DeeplinkActivitySubcomponentFactory
      implements ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent
        create(DeeplinkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DeeplinkActivitySubcomponentImpl(activity);
    }
  }

  private final class DeeplinkActivitySubcomponentImpl
      implements ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent {
    /**
     * The activity is not kept, since none of the handler's dependencies need it.
     */
    private DeeplinkActivitySubcomponentImpl(DeeplinkActivity deeplinkActivity) {}

    /**
     * The initial capacity of 2 matches the two deeplinks added below, the pre-sign-up link and
     * the app link. Both come from the shared deeplink module.
     */
    private Set<Deeplink> getSetOfDeeplink() {
      return SetBuilder.<Deeplink>newSetBuilder(2)
          .add(DeeplinkModule_ProvidePreSignUpDeeplinkFactory.providePreSignUpDeeplink(
              deeplinkModule))
          .add(DeeplinkModule_ProvideAppDeepLinkFactory.provideAppDeepLink(deeplinkModule))
          .build();
    }

    /**
     * A new handler and a new deeplink set are created for every activity injection, so nothing is
     * kept between deeplink activities.
     */
    private DeeplinkHandler getDeeplinkHandler() {
      return new DeeplinkHandler(getSetOfDeeplink());
    }

    @Override
    public void inject(DeeplinkActivity deeplinkActivity) {
      injectDeeplinkActivity(deeplinkActivity);
    }

    private DeeplinkActivity injectDeeplinkActivity(DeeplinkActivity instance) {
      DeeplinkActivity_MembersInjector.injectDeeplinkHandler(instance, getDeeplinkHandler());
      return instance;
    }
  }

  private final class DGDInstructionsActivitySubcomponentImpl
      implements ActivityBindingModule_BindDGDInstructionsActivity$app_release
          .DGDInstructionsActivitySubcomponent {
    private final DGDInstructionsActivity arg0;

    private Provider<DGDFragmentProvider_ProvideDGDInstructionsFragment$app_release
        .DGDInstructionsFragmentSubcomponent.Factory>
            dGDInstructionsFragmentSubcomponentFactoryProvider;

    /**
     * The activity is stored before initialize runs, so the setup there can rely on it.
     */
    private DGDInstructionsActivitySubcomponentImpl(
        DGDInstructionsActivity dGDInstructionsActivityParam) {
      this.arg0 = dGDInstructionsActivityParam;
      initialize(dGDInstructionsActivityParam);
    }
  }
}
