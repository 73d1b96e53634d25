package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.base.data.push.PushManager;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release;
import com.rendatix.driver.login.ui.LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release;
import com.rendatix.driver.login.ui.loginphone.LoginPhoneFragment;
import com.rendatix.driver.login.ui.verifyphone.VerifyPhoneFragment;
import com.rendatix.driver.offer.data.OfferController;
import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.ui.OfferView;
import com.rendatix.driver.offer.ui.OfferViewModel;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity_MembersInjector;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideActionViewFactory;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideOfferIdFactory;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideViewModelFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.network.DriverService;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService_MembersInjector;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;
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
import com.rendatix.driverapp.legacy.location.BackgroundService_MembersInjector;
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
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;
import com.rendatix.driverapp.util.push.PushReceiver;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component for the app. The providers here are shared by every subcomponent below. Each
 * Android type gets its own subcomponent and factory, and those are looked up by class in the
 * injector map.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OfferController> offerControllerProvider;

  private Provider<DriverStore> driverStoreProvider;

  private Provider<ApolloWrapper> apolloWrapperProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<OfferNavigator> offerNavigatorProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;

  private Provider<OfferUseCase> offerUseCaseProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private final NetworkModule networkModule;

  private final PushModule pushModule;

  /**
   * Per-activity scope for OfferActivity. Providers are wired once in initialize() and reused by
   * inject(), and the outer component's offer use case and navigator are shared with it.
   */
  private final class OfferActivitySubcomponentImpl
          implements ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent {
    private Provider<OfferActivity> arg0Provider;

    private Provider<String> provideOfferIdProvider;

    private Provider<OfferViewModel> provideViewModelProvider;

    private Provider<OfferView> provideActionViewProvider;

    private OfferActivitySubcomponentImpl(final com.rendatix.driver.offer.ui.offer.OfferModule module,
            final OfferActivity activity) {
      initialize(module, activity);
    }

    private void initialize(final com.rendatix.driver.offer.ui.offer.OfferModule module, final OfferActivity activity) {
      // Wraps the activity that was passed to the factory; every provider below reads from this
      // one instance, not from the argument later given to inject().
      this.arg0Provider = InstanceFactory.<OfferActivity>create(activity);
      // Not cached: each get() calls the module again on the same activity instance.
      this.provideOfferIdProvider = OfferModule_ProvideOfferIdFactory.create(module, arg0Provider);
      // DoubleCheck caches the first result, so one OfferActivity sees a single view model for its
      // whole subcomponent. It is built from the offer id read from the activity passed in at
      // creation.
      this.provideViewModelProvider = DoubleCheck.provider(OfferModule_ProvideViewModelFactory.create(module, offerUseCaseProvider, provideOfferIdProvider));
      // Also cached per subcomponent. It depends on the cached view model, so the action view and
      // anything else reading provideViewModelProvider share the same instance.
      this.provideActionViewProvider = DoubleCheck.provider(OfferModule_ProvideActionViewFactory.create(module, arg0Provider, provideViewModelProvider, offerNavigatorProvider));
    }

    @Override
    public void inject(OfferActivity activity) {
      injectOfferActivity(activity);
    }

    private OfferActivity injectOfferActivity(OfferActivity instance) {
      OfferActivity_MembersInjector.injectActionView(instance, provideActionViewProvider.get());
      OfferActivity_MembersInjector.injectContentView(instance, getOfferContentView());
      return instance;
    }
  }

  private final class OfferActivitySubcomponentFactory
          implements ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent create(
            OfferActivity activity) {
      // A null activity fails here, before any provider is wired, instead of later inside a module
      // method.
      Preconditions.checkNotNull(activity);
      // A fresh OfferModule is made for every subcomponent, so the module holds no state shared
      // between activities.
      return new OfferActivitySubcomponentImpl(new com.rendatix.driver.offer.ui.offer.OfferModule(), activity);
    }
  }

  /**
   * Holds no state of its own. Each inject() takes the controller and store from the outer
   * component's providers at injection time.
   */
  private final class BackgroundServiceSubcomponentImpl
          implements ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent {
    private BackgroundServiceSubcomponentImpl(BackgroundService service) {
    }

    @Override
    public void inject(BackgroundService service) {
      injectBackgroundService(service);
    }

    private BackgroundService injectBackgroundService(BackgroundService instance) {
      // Field order matters only if the injector methods have side effects; both values come from
      // providers owned by the outer component.
      BackgroundService_MembersInjector.injectOfferController(instance, offerControllerProvider.get());
      BackgroundService_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
      return instance;
    }
  }

  private final class BackgroundServiceSubcomponentFactory
          implements ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent create(
            BackgroundService service) {
      // A null service fails fast here; the constructor below ignores its argument, so this check
      // is the only use made of it.
      Preconditions.checkNotNull(service);
      return new BackgroundServiceSubcomponentImpl(service);
    }
  }

  /**
   * Builds its dependencies anew on every inject(): the push manager, handler set, driver service
   * and use case are not cached here.
   */
  private final class RendatixFirebaseMessagingServiceSubcomponentImpl
          implements ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent {
    private RendatixFirebaseMessagingServiceSubcomponentImpl(
            RendatixFirebaseMessagingService service) {
    }

    private Set<PushHandler<?>> getSetOfPushHandlerOf() {
      // Every handler is built anew each time this set is assembled, so no handler state survives
      // between injections. The 15 passed to newSetBuilder is the expected size and matches the
      // number of add calls.
      return SetBuilder.<PushHandler<?>>newSetBuilder(15).add(getProvideDocsPushHandler()).add(getProvideNewsPushHandler()).add(getProvideNotificationPushHandler()).add(getProvideSettingsPushHandler()).add(getProvideStatementPushHandler()).add(getProvideOfferPushEventHandler()).add(getProvideOrderPushHandler()).add(getProvideOfferPushHandler()).add(getProvideDriverIncidentPushHandler()).add(getProvideOfferUpdatePushHandler()).add(getProvideOfferUpdatePushRequestHandler()).add(getProvideDriverActivationHandler()).add(getProvideDriverWentOnQueueHandler()).add(PushModule_ProvideMarketingCloudPushHandlerFactory.provideMarketingCloudPushHandler(pushModule)).add(getProvideSimpleNotificationPushHandler()).build();
    }

    /**
     * A new PushManager with a newly built handler set is made on each call, so two injections
     * never share one.
     */
    private PushManager getPushManager() {
      return new PushManager(getSetOfPushHandlerOf());
    }

    private DriverService getDriverService() {
      return new DriverService(apolloWrapperProvider.get());
    }

    /**
     * A new DriverService, and through it a new use case, comes with each call; only the Apollo
     * wrapper and the driver store come from the outer component's providers.
     */
    private DriverUseCase getDriverUseCase() {
      return new DriverUseCase(getDriverService(), NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule), driverStoreProvider.get(), getSystemData());
    }

    @Override
    public void inject(RendatixFirebaseMessagingService service) {
      injectRendatixFirebaseMessagingService(service);
    }

    private RendatixFirebaseMessagingService injectRendatixFirebaseMessagingService(
            RendatixFirebaseMessagingService instance) {
      // Fields are set in this order on the given instance, which is returned unchanged. A failure
      // building any dependency aborts before the later fields are set.
      RendatixFirebaseMessagingService_MembersInjector.injectPushManager(instance, getPushManager());
      RendatixFirebaseMessagingService_MembersInjector.injectDriverUseCase(instance, getDriverUseCase());
      RendatixFirebaseMessagingService_MembersInjector.injectDriverStore(instance, driverStoreProvider.get());
      RendatixFirebaseMessagingService_MembersInjector.injectRemoteConfig(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      RendatixFirebaseMessagingService_MembersInjector.injectNotificationManager(instance, getNotificationManager());
      return instance;
    }
  }

  private final class RendatixFirebaseMessagingServiceSubcomponentFactory
          implements ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent create(
            RendatixFirebaseMessagingService service) {
      // Fails fast on null; the service itself is not stored by the subcomponent.
      Preconditions.checkNotNull(service);
      return new RendatixFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Scope for one LoginActivity. It adds the login fragment factories to the app-wide injector
   * map.
   */
  private final class LoginActivitySubcomponentImpl
          implements ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent {
    private Provider<LoginFragmentProvider_ProvideRegisterPhoneFragment$login_release.LoginPhoneFragmentSubcomponent.Factory> loginPhoneFragmentSubcomponentFactoryProvider;

    private Provider<LoginFragmentProvider_ProvideVerifyPhoneFragment$login_release.VerifyPhoneFragmentSubcomponent.Factory> verifyPhoneFragmentSubcomponentFactoryProvider;

    /**
     * The activity argument is passed on to initialize(), which sets the two fragment factory
     * providers read by the map below.
     */
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
    ) {
      // Keys are the concrete classes that request injection; an object is injected only if its
      // exact class is listed here, so a subclass of a listed class finds no entry. The 39 passed
      // to newMapBuilder is only the initial capacity and equals the number of put calls; adding
      // or removing a binding without changing it still works but sizes the map wrongly.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(39).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(LoginPhoneFragment.class, (Provider) loginPhoneFragmentSubcomponentFactoryProvider).put(VerifyPhoneFragment.class, (Provider) verifyPhoneFragmentSubcomponentFactoryProvider).build();
    }

  }
}
