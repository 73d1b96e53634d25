package com.rendatix.driverapp.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker;
import com.rendatix.driverapp.data.worker.task.TaskWorker;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.location.BackgroundService;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.splash.SplashModule;
import com.rendatix.driverapp.ui.screen.splash.SplashModule_ProvideViewModelFactory;
import com.rendatix.driverapp.ui.screen.splash.SplashModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.splash.SplashViewModel;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsInfoViewModel;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsModule_ProvideViewModelProvidersFactory;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragment;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release;
import com.rendatix.driverapp.ui.screen.termsandconditions.fragment.TermsAndConditionsViewModel;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;
import com.rendatix.driverapp.util.push.PushReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root Dagger component for the app. It holds one factory provider per Android type that can be
 * injected. Each activity, fragment, service, worker or receiver gets its own subcomponent through
 * these factories, so that subcomponent can reach the app-wide bindings held here.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module instance kept so that members injection can call its provider methods directly, without
   * going through a Provider field.
   */
  private final NetworkModule networkModule;

  /**
   * The Provider fields below are assigned during component initialization. Subcomponents read
   * them through DaggerAppComponent.this, so they must be set before any subcomponent is created.
   */
  private Provider<Application> applicationProvider;

  private Provider<FireBaseRemoteConfigWrapper> provideFirebaseRemoteWrapperProvider;

  private Provider<DriverStore> driverStoreProvider;

  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory>
      preSignUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory>
      emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory>
      dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory>
      deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory>
      rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory>
      backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory>
      offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory>
      offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory>
      newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory>
      baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory>
      incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory>
      orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory>
      baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory>
      orderResumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory>
      incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory>
      incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory>
      driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory>
      orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory>
      flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory>
      offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory>
      mapViewFragmentSubcomponentFactoryProvider;

  /**
   * Builds a fresh TransferPaymentMethodActivity subcomponent with a new TransferPaymentModule on
   * each call. Nothing is shared between two launches of that activity.
   */
  private final class TransferPaymentMethodActivitySubcomponentFactory
      implements ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent create(
        TransferPaymentMethodActivity activity) {
      // Dagger factories reject a null activity here, at creation time, rather than failing later
      // during injection.
      Preconditions.checkNotNull(activity);
      return new TransferPaymentMethodActivitySubcomponentImpl(new TransferPaymentModule(), activity);
    }
  }

  /**
   * Per-instance subcomponent for SplashActivity. It keeps the activity and its module so the view
   * model can be resolved against this exact activity.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent {
    private final SplashActivity arg0;

    private final SplashModule splashModule;

    /**
     * Assigned only in initialize, which the constructor calls. It must not be read before
     * construction finishes.
     */
    private Provider<ViewModel> provideViewModelProvider;

    private SplashActivitySubcomponentImpl(SplashModule splashModule, SplashActivity activity) {

      this.arg0 = activity;
      this.splashModule = splashModule;
      // Runs after both fields are set, so initialize sees a complete object.
      initialize(splashModule, activity);
    }

    /**
     * SplashViewModel is the only view model this subcomponent can supply. CustomViewModelFactory
     * receives a single-entry map, so asking it for any other class finds no provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          SplashViewModel.class, this.provideViewModelProvider);
    }

    /**
     * A new factory is built on every call, but it wraps the same provider each time. Creating it
     * repeatedly does not create extra Provider instances.
     */
    private CustomViewModelFactory getCustomViewModelFactory() {
      return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The view model is obtained through the module using the activity itself. Whether this
     * returns an existing instance tied to the activity depends on SplashModule, not on this code.
     */
    private SplashViewModel getSplashViewModel() {
      return SplashModule_ProvideViewModelProvidersFactory.provideViewModelProviders(
          splashModule, getCustomViewModelFactory(), arg0);
    }

    private void initialize(final SplashModule splashModule, SplashActivity activity) {
      // Builds the SplashViewModel provider from the root component's application, remote config
      // and driver store providers. Those root providers must already be initialized when a splash
      // subcomponent is created.
      this.provideViewModelProvider = SplashModule_ProvideViewModelFactory.create(
          splashModule,
          DaggerAppComponent.this.applicationProvider,
          DaggerAppComponent.this.provideFirebaseRemoteWrapperProvider,
          DaggerAppComponent.this.driverStoreProvider);
    }

    @Override
    public void inject(SplashActivity instance) {
      injectSplashActivity(instance);
    }

    /**
     * Injection order matters only if the setters have side effects. The view model is injected
     * first, then the remote config wrapper, then the driver store.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectViewModel(instance, getSplashViewModel());
      // This calls the network module's provider method directly instead of using
      // provideFirebaseRemoteWrapperProvider. Any scoping on that provider is bypassed for this
      // field.
      SplashActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(
          instance,
          NetworkModule_ProvideFirebaseRemoteWrapperFactory
              .provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      // The driver store is taken from the root provider, so it is the same binding the view model
      // factory received.
      SplashActivity_MembersInjector.injectDriverStore(
          instance, DaggerAppComponent.this.driverStoreProvider.get());
      return instance;
    }
  }

  /**
   * Creates a new SplashModule for every SplashActivity instance being injected.
   */
  private final class SplashActivitySubcomponentFactory
      implements ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(new SplashModule(), activity);
    }
  }

  /**
   * Subcomponent for TermsAndConditionsActivity. It adds a fragment-level injector factory for
   * TermsAndConditionsFragment on top of the root factories, so fragments hosted by this activity
   * can be injected.
   */
  private final class TermsAndConditionsActivitySubcomponentImpl
      implements ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent {
    private Provider<TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory>
        termsAndConditionsFragmentSubcomponentFactoryProvider;

    /**
     * Calls initialize with only the activity. This subcomponent keeps no module and no reference
     * to the activity.
     */
    private TermsAndConditionsActivitySubcomponentImpl(TermsAndConditionsActivity activity) {
      initialize(activity);
    }

    /**
     * The map combines every root-level injector factory with the fragment factory owned by this
     * subcomponent. The expected size of 38 is a capacity hint for the builder. If the number of
     * put calls changes, the hint should be kept in step. Duplicate keys make MapBuilder throw
     * when building.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each entry maps a concrete class to the factory for its subcomponent. The raw Provider
      // casts are needed because each factory type is a different generic AndroidInjector.Factory.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38)
          .put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider)
          .put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider)
          .put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider)
          .put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
          .put(
              EmailValidationActivity.class,
              (Provider) emailValidationActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(
              TermsAndConditionsActivity.class,
              (Provider) termsAndConditionsActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(
              TransferPaymentMethodActivity.class,
              (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider)
          .put(
              DGDInstructionsActivity.class,
              (Provider) dGDInstructionsActivitySubcomponentFactoryProvider)
          .put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(
              RendatixFirebaseMessagingService.class,
              (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider)
          .put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider)
          .put(
              OfferExpandedActivity.class,
              (Provider) offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider)
          .put(
              IncidentActivityOld.class,
              (Provider) incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider)
          .put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider)
          .put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider)
          .put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider)
          .put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider)
          .put(
              IncidentPhoneActivity.class,
              (Provider) incidentPhoneActivitySubcomponentFactoryProvider)
          .put(
              SelfServiceScanActivity.class,
              (Provider) selfServiceScanActivitySubcomponentFactoryProvider)
          .put(
              DriverStatusPreSignUpCompletedFragment.class,
              (Provider)
                  driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(
              StatementListActivity.class,
              (Provider) statementListActivitySubcomponentFactoryProvider)
          .put(
              StatementItemActivity.class,
              (Provider) statementItemActivitySubcomponentFactoryProvider)
          .put(
              RequestSignatureActivity.class,
              (Provider) requestSignatureActivitySubcomponentFactoryProvider)
          .put(
              OrderPendingPointsActivityWithFinish.class,
              (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider)
          .put(TermsAndConditionsFragment.class, (Provider) termsAndConditionsFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The second, empty map is for string-keyed factories. Lookup therefore relies only on exact
     * class keys. A subclass of a listed class finds no factory and fails to inject.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(final TermsAndConditionsActivity activity) {
      // The provider returns a new fragment subcomponent factory on every get() call. Nothing is
      // cached between fragment injections.
      this.termsAndConditionsFragmentSubcomponentFactoryProvider =
          new Provider<TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory>() {
            @Override
            public TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent.Factory get() {
              return new TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(TermsAndConditionsActivity instance) {
      injectTermsAndConditionsActivity(instance);
    }

    private TermsAndConditionsActivity injectTermsAndConditionsActivity(
        TermsAndConditionsActivity instance) {
      // Only the fragment dispatching injector is set on the activity. A new injector and a new
      // map are built for each activity instance injected.
      TermsAndConditionsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Per-fragment subcomponent for TermsAndConditionsFragment. Both view models are resolved
     * against the fragment instance held in arg0.
     */
    private final class TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl
        implements TermsAndConditionsFragmentProvider_ProvideTermsAndConditionsFragment$app_release.TermsAndConditionsFragmentSubcomponent {
      private final TermsAndConditionsModule termsAndConditionsModule;

      private final TermsAndConditionsFragment arg0;

      /**
       * These provider fields are assigned in initialize. Until then the view model map built from
       * them holds nulls.
       */
      private Provider<ViewModel> provideInfoViewModelProvider;

      private Provider<ViewModel> provideViewModelProvider;

      private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          mapOfClassOfAndProviderOfViewModelProvider;

      private Provider<CustomViewModelFactory> customViewModelFactoryProvider;

      private Provider<TermsAndConditionsFragment> arg0Provider;

      private Provider<TermsAndConditionsInfoViewModel> provideInfoViewModelProvidersProvider;

      private TACFP_PTACF$__TermsAndConditionsFragmentSubcomponentImpl(
          TermsAndConditionsModule termsAndConditionsModule, TermsAndConditionsFragment fragment) {

        this.arg0 = fragment;
        this.termsAndConditionsModule = termsAndConditionsModule;
        // Runs after arg0 and the module are set, so initialize can rely on both.
        initialize(termsAndConditionsModule, fragment);
      }

      /**
       * This fragment can supply exactly two view model classes. CustomViewModelFactory has no
       * entry for anything else.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder
            .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
            .put(TermsAndConditionsInfoViewModel.class, this.provideInfoViewModelProvider)
            .put(TermsAndConditionsViewModel.class, this.provideViewModelProvider)
            .build();
      }

      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Both getters pass the same fragment instance, but each builds its own
       * CustomViewModelFactory. Instances are reused across getters only if the module's
       * owner-scoped lookup reuses them.
       */
      private TermsAndConditionsViewModel getTermsAndConditionsViewModel() {
        return TermsAndConditionsModule_ProvideViewModelProvidersFactory
            .provideViewModelProviders(
                termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }

      /**
       * Goes through a different module method than the main view model, but draws on the same
       * two-entry map. Either view model class can therefore be resolved from either getter's
       * factory.
       */
      private TermsAndConditionsInfoViewModel getTermsAndConditionsInfoViewModel() {
        return TermsAndConditionsModule_ProvideInfoViewModelProvidersFactory
            .provideInfoViewModelProviders(
                termsAndConditionsModule, getCustomViewModelFactory(), arg0);
      }
    }
  }
}
