package com.rendatix.driverapp.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.base.di.CustomViewModelFactory_Factory;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driver.base.util.SystemData_Factory;
import com.rendatix.driverapp.data.network.DriverService;
import com.rendatix.driverapp.data.network.DriverService_Factory;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase_Factory;
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driverapp.ui.screen.home.HomeActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider_ProvideEmailValidationFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.HomeModule;
import com.rendatix.driverapp.ui.screen.home.HomeModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.home.HomeViewModel;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusEmailNotValidatedFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideInfoViewModelFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsViewModel;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root graph. Application level providers held here are read by the nested subcomponents through
 * DaggerAppComponent.this, so they must be set before any subcomponent factory runs.
 */
public final class DaggerAppComponent implements AppComponent {
  private final NetworkModule networkModule;

  private Provider<Application> applicationProvider;

  private Provider<ApolloWrapper> apolloWrapperProvider;

  private Provider<FCMWrapper> provideFCMWrapperProvider;

  private Provider<DriverStore> driverStoreProvider;

  private Provider<SystemData> systemDataProvider;

  private Provider<TermsAndConditionsUseCase> termsAndConditionsUseCaseProvider;

  private final class HomeActivitySubcomponentFactory implements ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent create(
        HomeActivity homeActivity) {
      // A null activity fails here, before any provider is built.
      Preconditions.checkNotNull(homeActivity);
      return new HomeActivitySubcomponentImpl(new HomeModule(), homeActivity);
    }
  }

  /**
   * Per-activity graph for HomeActivity; fields are set once in initialize and then only read, and
   * the inner fragment subcomponents reach back to them through HomeActivitySubcomponentImpl.this.
   */
  private final class HomeActivitySubcomponentImpl implements ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent {
    private final HomeActivity arg0;

    private Provider<HomeActivity> arg0Provider;

    private Provider<DriverService> driverServiceProvider;

    private Provider<SystemData> systemDataProvider;

    private Provider<DriverUseCase> driverUseCaseProvider;

    private Provider<ViewModel> provideViewModelProvider;

    private Provider<HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory> driverStatusEmailNotValidatedFragmentSubcomponentFactoryProvider;

    private Provider<HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory> termsAndConditionsFragmentSubcomponentFactoryProvider;

    /**
     * The activity is stored both directly and, inside initialize, as an instance provider;
     * initialize must run before inject is used.
     */
    private HomeActivitySubcomponentImpl(HomeModule homeModule, HomeActivity homeActivityParam) {
      this.arg0 = homeActivityParam;
      initialize(homeModule, homeActivityParam);
    }

    private void initialize(HomeModule homeModule, final HomeActivity homeActivityParam) {
      // Wraps the activity passed at creation; every get() returns that same instance.
      this.arg0Provider = InstanceFactory.create(homeActivityParam);
      // Service, system data and use case providers are made per activity subcomponent, so nothing
      // here is shared between two HomeActivity instances unless the parent providers share it.
      this.driverServiceProvider = DriverService_Factory.create(DaggerAppComponent.this.apolloWrapperProvider);
      this.systemDataProvider = SystemData_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.driverUseCaseProvider = DriverUseCase_Factory.create(driverServiceProvider, DaggerAppComponent.this.provideFCMWrapperProvider, DaggerAppComponent.this.driverStoreProvider, systemDataProvider);
      // The HomeViewModel provider is read by the terms fragment subcomponent too, so the same
      // activity instance and use case back the home entry in that map.
      this.provideViewModelProvider = HomeModule_ProvideViewModelFactory.create(homeModule, arg0Provider, driverUseCaseProvider, DaggerAppComponent.this.driverStoreProvider);
      // Each get() returns a new factory; the factory holds no state, so creating one per fragment
      // is harmless.
      this.driverStatusEmailNotValidatedFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory get(
            ) {
          return new DriverStatusEmailNotValidatedFragmentSubcomponentFactory();
        }
      };
      this.termsAndConditionsFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory>() {
        @Override
        public HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory get(
            ) {
          return new HFP_PTACF$__TermsAndConditionsFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Each call asks getHomeViewModel for the view model, so repeated injection of the same
     * activity re-sets the field.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectViewModel(instance, getHomeViewModel());
      HomeActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The remote config wrapper is taken straight from the network module on each injection, not
      // cached in a provider field.
      HomeActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      return instance;
    }

    private final class DriverStatusEmailNotValidatedFragmentSubcomponentFactory implements HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent.Factory {
      @Override
      public HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent create(
          DriverStatusEmailNotValidatedFragment driverStatusEmailNotValidatedFragment) {
        // A null fragment is rejected before a subcomponent is made.
        Preconditions.checkNotNull(driverStatusEmailNotValidatedFragment);
        return new DriverStatusEmailNotValidatedFragmentSubcomponentImpl(driverStatusEmailNotValidatedFragment);
      }
    }

    private final class DriverStatusEmailNotValidatedFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideEmailValidationFragment$app_release.DriverStatusEmailNotValidatedFragmentSubcomponent {
      /**
       * The fragment argument is unused; this subcomponent keeps no state and reads the view model
       * from the enclosing activity subcomponent at injection time.
       */
      private DriverStatusEmailNotValidatedFragmentSubcomponentImpl(
          DriverStatusEmailNotValidatedFragment fragment) {
      }

      @Override
      public void inject(DriverStatusEmailNotValidatedFragment fragment) {
        injectDriverStatusEmailNotValidatedFragment(fragment);
      }

      private DriverStatusEmailNotValidatedFragment injectDriverStatusEmailNotValidatedFragment(
          DriverStatusEmailNotValidatedFragment instance) {
        // Asking the activity subcomponent for the HomeViewModel lets this fragment see the same
        // view model owner the activity uses.
        DriverStatusEmailNotValidatedFragment_MembersInjector.injectViewModel(instance, HomeActivitySubcomponentImpl.this.getHomeViewModel());
        return instance;
      }
    }

    private final class HFP_PTACF$__TermsAndConditionsFragmentSubcomponentFactory implements HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory {
      @Override
      public HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent create(
          TermsAndConditionsFragment termsAndConditionsFragment) {
        // Each terms fragment gets its own module instance, so no module state carries over
        // between fragments.
        Preconditions.checkNotNull(termsAndConditionsFragment);
        return new HFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl(new TermsAndConditionsModule(), termsAndConditionsFragment);
      }
    }

    /**
     * Per-fragment graph for TermsAndConditionsFragment. It keeps both the fragment and the module
     * because the direct getters below use them without going through providers.
     */
    private final class HFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl implements HomeFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent {
      private final TermsAndConditionsFragment arg0;

      private final TermsAndConditionsModule termsAndConditionsModule;

      private Provider<TermsAndConditionsFragment> arg0Provider;

      private Provider<ViewModel> provideInfoViewModelProvider;

      private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

      private Provider<CustomViewModelFactory> customViewModelFactoryProvider;

      private Provider<TermsAndConditionsInfoViewModel> provideInfoViewModelProvidersProvider;

      private Provider<ViewModel> provideViewModelProvider;

      private HFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl(
          TermsAndConditionsModule termsAndConditionsModuleParam,
          TermsAndConditionsFragment termsAndConditionsFragmentParam) {
        // Fields are assigned before initialize so that the getters can rely on them once
        // construction returns.
        this.arg0 = termsAndConditionsFragmentParam;
        this.termsAndConditionsModule = termsAndConditionsModuleParam;
        initialize(termsAndConditionsModuleParam, termsAndConditionsFragmentParam);
      }

      private void initialize(TermsAndConditionsModule termsAndConditionsModuleParam,
          TermsAndConditionsFragment termsAndConditionsFragmentParam) {
        this.provideInfoViewModelProvider = TermsAndConditionsModule_ProvideInfoViewModelFactory.create(termsAndConditionsModuleParam);
        // Created empty here and filled at the end of initialize; nothing may call get() on it in
        // between.
        this.provideViewModelProvider = new DelegateFactory<ViewModel>();
        // The map holds the delegate, not the real TermsAndConditionsViewModel provider, because
        // that provider needs the info view model provider, which needs the custom factory, which
        // needs this map. The delegate must be set before the first get() or it throws.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(HomeViewModel.class, HomeActivitySubcomponentImpl.this.provideViewModelProvider).put(TermsAndConditionsInfoViewModel.class, provideInfoViewModelProvider).put(TermsAndConditionsViewModel.class, provideViewModelProvider).build();
        this.customViewModelFactoryProvider = CustomViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
        this.arg0Provider = InstanceFactory.create(termsAndConditionsFragmentParam);
        // Raw cast: the factory method takes a provider of the concrete factory type, while the
        // map-backed factory provider is declared with its own class; the cast only bridges
        // generics and changes nothing at runtime.
        this.provideInfoViewModelProvidersProvider = TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory.create(termsAndConditionsModuleParam, (Provider) customViewModelFactoryProvider, arg0Provider);
        // The view model provider is part of its own map, so it is bound late through the delegate
        DelegateFactory.setDelegate(provideViewModelProvider, TermsAndConditionsModule_ProvideViewModelFactory.create(termsAndConditionsModuleParam, DaggerAppComponent.this.termsAndConditionsUseCaseProvider, provideInfoViewModelProvidersProvider));
      }

      @Override
      public void inject(TermsAndConditionsFragment fragment) {
        injectTermsAndConditionsFragment(fragment);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Rebuilt on every call, so each fragment injection gets a fresh map and a fresh
        // CustomViewModelFactory. The three keys must stay in step with the provider map built in
        // initialize, or the provider graph and direct injection would resolve different view
        // models.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(HomeViewModel.class, HomeActivitySubcomponentImpl.this.provideViewModelProvider).put(TermsAndConditionsInfoViewModel.class, provideInfoViewModelProvider).put(TermsAndConditionsViewModel.class, provideViewModelProvider).build();
      }

      /**
       * A new factory per call, wrapping a map built for that call.
       */
      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Both getters pass the fragment itself as the owner, so the view models come from that
       * fragment's scope through the custom factory rather than from the providers built in
       * initialize.
       */
      private TermsAndConditionsInfoViewModel getTermsAndConditionsInfoViewModel() {
        return TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory.provideInfoViewModelProviders(termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }

      private TermsAndConditionsViewModel getTermsAndConditionsViewModel() {
        return TermsAndConditionsModule_ProvideViewModelProvidersFactory.provideViewModelProviders(termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }

      private TermsAndConditionsFragment injectTermsAndConditionsFragment(
          TermsAndConditionsFragment instance) {
        // The info view model is injected before the main one; both go through separate factory
        // instances but the same map entries, so a view model already stored in the fragment's
        // scope is reused.
        TermsAndConditionsFragment_MembersInjector.injectTermsInfoViewModel(instance, getTermsAndConditionsInfoViewModel());
        TermsAndConditionsFragment_MembersInjector.injectViewModel(instance, getTermsAndConditionsViewModel());
        return instance;
      }
    }
  }

  /**
   * Activity subcomponent for the email validation screen; its two fragment factory providers are
   * expected to be set by initialize at construction.
   */
  private final class EmailValidationActivitySubcomponentImpl implements ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent {
    private Provider<EmailValidationFragmentProvider_ProvideResendEmailValidationFragment$app_release.ResendEmailValidationFragmentSubcomponent.Factory> resendEmailValidationFragmentSubcomponentFactoryProvider;

    private Provider<EmailValidationFragmentProvider_ProvideSuccessEmailValidationFragment$app_release.SuccessEmailValidationFragmentSubcomponent.Factory> successEmailValidationFragmentSubcomponentFactoryProvider;

    private EmailValidationActivitySubcomponentImpl(EmailValidationActivity emailValidationActivity) {
      initialize(emailValidationActivity);
    }
  }
}
