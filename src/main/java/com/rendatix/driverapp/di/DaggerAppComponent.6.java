package com.rendatix.driverapp.di;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release;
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
import com.rendatix.driverapp.features.selfservice.di.SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity_MembersInjector;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanFragment;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanFragment_MembersInjector;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanViewModel;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanViewModel_Factory;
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
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;
import com.rendatix.driverapp.ui.screen.splash.SplashActivity;
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity;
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
 * Root injection graph. It holds the app-wide providers that the activity, fragment, service,
 * receiver and worker subcomponents below read through DaggerAppComponent.this, so those fields
 * must be set before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
  private final NetworkModule networkModule;

  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<DriverStore> driverStoreProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory> pushReceiverSubcomponentFactoryProvider;

  /**
   * Builds the per-fragment injector that DriverStatusPreSignUpCompletedFragment receives through
   * the class-keyed injector map.
   */
  private final class DriverStatusPreSignUpCompletedFragmentSubcomponentFactory
          implements ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent create(
        DriverStatusPreSignUpCompletedFragment fragment) {
      // Rejects a null fragment here with a NullPointerException, so injection never runs against
      // a missing instance.
      Preconditions.checkNotNull(fragment);
      return new DriverStatusPreSignUpCompletedFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * The fragment argument is not stored, because injecting this fragment only needs the network
   * module from the parent component.
   */
  private final class DriverStatusPreSignUpCompletedFragmentSubcomponentImpl
          implements ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent {
    private DriverStatusPreSignUpCompletedFragmentSubcomponentImpl(
        DriverStatusPreSignUpCompletedFragment fragment) {}

    private DriverStatusPreSignUpCompletedFragment injectDriverStatusPreSignUpCompletedFragment(
        DriverStatusPreSignUpCompletedFragment instance) {
      // Calls the module method on every injection rather than caching the result here, so whether
      // fragments share one wrapper depends on NetworkModule.
      DriverStatusPreSignUpCompletedFragment_MembersInjector.injectFirebaseRemoteConfigWrapper(
          instance,
          NetworkModule_ProvideFirebaseRemoteWrapperFactory
              .provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
      return instance;
    }

    @Override
    public void inject(DriverStatusPreSignUpCompletedFragment fragment) {
      injectDriverStatusPreSignUpCompletedFragment(fragment);
    }
  }

  /**
   * Creates one SelfServiceScanActivitySubcomponentImpl per injected activity, so the
   * activity-scoped providers it builds are not shared between activity instances.
   */
  private final class SelfServiceScanActivitySubcomponentFactory
          implements ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent create(SelfServiceScanActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelfServiceScanActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Activity-level subcomponent. Besides injecting the activity, it owns the fragment factory and
   * view model provider that SelfServiceScanFragment depends on.
   */
  private final class SelfServiceScanActivitySubcomponentImpl
          implements ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent {

    private Provider<SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory>
            selfServiceScanFragmentSubcomponentFactoryProvider;

    private Provider<SelfServiceScanViewModel> selfServiceScanViewModelProvider;

    /**
     * initialize must run in the constructor because the injector map and the fragment
     * subcomponent read the providers it assigns, and they would be null otherwise.
     */
    private SelfServiceScanActivitySubcomponentImpl(SelfServiceScanActivity activity) {
      initialize(activity);
    }

    /**
     * Merges every app-wide injector factory with the one fragment factory that exists only under
     * this activity. The result lets the activity's fragment injector resolve both app-level types
     * and SelfServiceScanFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity of 38 matches the entry count: 37 app-level bindings plus the
      // SelfServiceScanFragment entry. Adding or removing a put should keep the two in step.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38)
          .put(CheckpointWorker.class, checkpointWorkerSubcomponentFactoryProvider)
          .put(TaskWorker.class, taskWorkerSubcomponentFactoryProvider)
          .put(SignatureWorker.class, signatureWorkerSubcomponentFactoryProvider)
          .put(PreSignUpActivity.class, preSignUpActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, welcomeActivitySubcomponentFactoryProvider)
          .put(EmailValidationActivity.class, emailValidationActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, homeActivitySubcomponentFactoryProvider)
          .put(TermsAndConditionsActivity.class, termsAndConditionsActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, splashActivitySubcomponentFactoryProvider)
          .put(TransferPaymentMethodActivity.class, transferPaymentMethodActivitySubcomponentFactoryProvider)
          .put(DGDInstructionsActivity.class, dGDInstructionsActivitySubcomponentFactoryProvider)
          .put(DeeplinkActivity.class, deeplinkActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, loginActivitySubcomponentFactoryProvider)
          .put(RendatixFirebaseMessagingService.class, rendatixFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(BackgroundService.class, backgroundServiceSubcomponentFactoryProvider)
          .put(OfferActivity.class, offerActivitySubcomponentFactoryProvider)
          .put(OfferExpandedActivity.class, offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, baseMenuActivitySubcomponentFactoryProvider)
          .put(IncidentActivityOld.class, incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, orderCorpActivitySubcomponentFactoryProvider)
          .put(BaseOrderActivity.class, baseOrderActivitySubcomponentFactoryProvider)
          .put(QRCodeActivity.class, qRCodeActivitySubcomponentFactoryProvider)
          .put(OrderResumeActivity.class, orderResumeActivitySubcomponentFactoryProvider)
          .put(IncidentActivity.class, incidentActivitySubcomponentFactoryProvider)
          .put(IncidentPhoneActivity.class, incidentPhoneActivitySubcomponentFactoryProvider)
          .put(SelfServiceScanActivity.class, selfServiceScanActivitySubcomponentFactoryProvider)
          .put(DriverStatusPreSignUpCompletedFragment.class,
              driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(StatementListActivity.class, statementListActivitySubcomponentFactoryProvider)
          .put(StatementItemActivity.class, statementItemActivitySubcomponentFactoryProvider)
          .put(RequestSignatureActivity.class, requestSignatureActivitySubcomponentFactoryProvider)
          .put(OrderPendingPointsActivityWithFinish.class, orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, pushReceiverSubcomponentFactoryProvider)
          .put(SelfServiceScanFragment.class, selfServiceScanFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new dispatcher and map are built on each call, which only happens once per activity
     * injection.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Providers created here live as long as this activity subcomponent, so all fragments of one
     * activity share the same view model provider.
     */
    private void initialize(final SelfServiceScanActivity activity) {
      // Each get() returns a new factory. The factory holds no state, so separate instances behave
      // the same.
      this.selfServiceScanFragmentSubcomponentFactoryProvider =
          new Provider<SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory>() {
            @Override
            public SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory get() {
              return new SelfServiceScanFragmentSubcomponentFactory();
            }
          };
      // Reads the parent's selfServiceUseCaseProvider and driverStoreProvider, which must already
      // be initialized on the root component.
      this.selfServiceScanViewModelProvider =
          SelfServiceScanViewModel_Factory.create(
              DaggerAppComponent.this.selfServiceUseCaseProvider, DaggerAppComponent.this.driverStoreProvider);
    }

    @Override
    public void inject(SelfServiceScanActivity activity) {
      injectSelfServiceScanActivity(activity);
    }

    /**
     * Supplies the dispatcher that the activity uses to inject its fragments, including
     * SelfServiceScanFragment.
     */
    private SelfServiceScanActivity injectSelfServiceScanActivity(SelfServiceScanActivity instance) {
      SelfServiceScanActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance,
          getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    private final class SelfServiceScanFragmentSubcomponentFactory
            implements SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent.Factory {
      @Override
      public SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent create(SelfServiceScanFragment fragment) {
        // Rejects a null fragment before the subcomponent is built.
        Preconditions.checkNotNull(fragment);
        return new SelfServiceScanFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Nested inside the activity subcomponent so that it can reach that activity's
     * selfServiceScanViewModelProvider.
     */
    private final class SelfServiceScanFragmentSubcomponentImpl
            implements SelfServiceFragmentProvider_ProvideScanSelfServiceFragment$app_release.SelfServiceScanFragmentSubcomponent {
      private SelfServiceScanFragmentSubcomponentImpl(SelfServiceScanFragment fragment) {}

      /**
       * A single-entry map, so CustomViewModelFactory can only build SelfServiceScanViewModel for
       * this fragment.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
                SelfServiceScanViewModel.class, (Provider) selfServiceScanViewModelProvider);
      }

      /**
       * A new factory is built per fragment injection, wrapping the shared activity-level
       * provider.
       */
      private CustomViewModelFactory getCustomViewModelFactory() {
        return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      @Override
      public void inject(SelfServiceScanFragment fragment) {
        injectSelfServiceScanFragment(fragment);
      }

      /**
       * Every member is set before the method returns, so the fragment can use them once inject
       * has run.
       */
      private SelfServiceScanFragment injectSelfServiceScanFragment(SelfServiceScanFragment instance) {
        SelfServiceScanFragment_MembersInjector.injectViewModelFactory(instance, getCustomViewModelFactory());
        // Resolves the use case at injection time through the root provider. Whether instances are
        // shared depends on that provider's binding.
        SelfServiceScanFragment_MembersInjector.injectOfferUseCase(instance,
                DaggerAppComponent.this.offerUseCaseProvider.get());
        SelfServiceScanFragment_MembersInjector.injectRemoteConfigWrapper(instance,
                NetworkModule_ProvideFirebaseRemoteWrapperFactory
                        .provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
        return instance;
      }
    }
  }

  /**
   * Keeps the activity instance in arg0 so the fragment subcomponents created by this activity can
   * use it.
   */
  private final class IncidentPhoneActivitySubcomponentImpl
          implements ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent {
    private Provider<IncidentPhoneFragmentProvider_ProvideIncidentPhoneResolutionFragment$incident_release.IncidentPhoneResolutionFragmentSubcomponent.Factory> incidentPhoneResolutionFragmentSubcomponentFactoryProvider;

    private Provider<IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent.Factory> incidentPhoneDescriptionFragmentSubcomponentFactoryProvider;

    private final IncidentPhoneActivity arg0;

    private IncidentPhoneActivitySubcomponentImpl(IncidentPhoneActivity arg0) {
      // Assigned before initialize so that anything initialize sets up can already read arg0.
      this.arg0 = arg0;
      initialize(arg0);
    }
  }
}
