package com.rendatix.driverapp.di;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.data.IncidentClient;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler;
import com.rendatix.driver.incident.data.IncidentUseCase;
import com.rendatix.driver.incident.data.model.IncidentOrder;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.IncidentActivity_MembersInjector;
import com.rendatix.driver.incident.ui.IncidentModule;
import com.rendatix.driver.incident.ui.IncidentModule_ProvideOrderFactory;
import com.rendatix.driver.incident.ui.IncidentModule_ProvideViewModelFactory;
import com.rendatix.driver.incident.ui.IncidentViewModel;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneModule;
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment;
import com.rendatix.driver.incident.ui.incidentphone.description.IncidentPhoneDescriptionFragment_MembersInjector;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase;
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
import com.rendatix.driverapp.ui.screen.drivethru.DriveThruFragmentProvider_ProvideQRCodeFragment$app_release;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeFragment;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity;
import com.rendatix.driverapp.ui.screen.home.HomeActivity;
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;
import com.rendatix.driverapp.ui.screen.home.driverstatus.DriverStatusPreSignUpCompletedFragment;
import com.rendatix.driverapp.ui.screen.home.emailvalidation.EmailValidationActivity;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.order.resume.OrderResumeViewModel;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Held so every subcomponent can ask it for the remote config wrapper at inject time.
   */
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

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

  private Provider<OrderResumeUseCase> orderResumeUseCaseProvider;

  private Provider<ApolloWrapper> apolloWrapperProvider;

  private Provider<IncidentStatusUpdateHandler> incidentStatusUpdateHandlerProvider;

  /**
   * Creates a new subcomponent per IncidentPhoneActivity instance; never reused across activities.
   */
  private final class IncidentPhoneActivitySubcomponentFactory implements ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent create(
        IncidentPhoneActivity activity) {
      // Rejects a null activity even though this subcomponent does not keep it, so a null target
      // fails at creation instead of silently skipping injection.
      Preconditions.checkNotNull(activity);
      return new IncidentPhoneActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds no state; it exists as the parent scope for the phone description fragment's
   * subcomponent.
   */
  private final class IncidentPhoneActivitySubcomponentImpl implements ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent {
    private IncidentPhoneActivitySubcomponentImpl(IncidentPhoneActivity activity) {
    }

    @Override
    public void inject(IncidentPhoneActivity activity) {
    }

    private final class IncidentPhoneDescriptionFragmentSubcomponentFactory implements IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent.Factory {
      @Override
      public IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent create(
          IncidentPhoneDescriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Each fragment gets its own IncidentPhoneModule, created when its subcomponent is
        // created.
        return new IncidentPhoneDescriptionFragmentSubcomponentImpl(new IncidentPhoneModule(), fragment);
      }
    }

    private final class IncidentPhoneDescriptionFragmentSubcomponentImpl implements IncidentPhoneFragmentProvider_ProvideIncidentPhoneDescriptionFragment$incident_release.IncidentPhoneDescriptionFragmentSubcomponent {
      private IncidentPhoneDescriptionFragmentSubcomponentImpl(IncidentPhoneModule incidentPhoneModule,
          IncidentPhoneDescriptionFragment fragment) {
      }

      @Override
      public void inject(IncidentPhoneDescriptionFragment fragment) {
        injectIncidentPhoneDescriptionFragment(fragment);
      }

      private IncidentPhoneDescriptionFragment injectIncidentPhoneDescriptionFragment(
          IncidentPhoneDescriptionFragment instance) {
        // getIncidentPhoneViewModel is resolved from the enclosing component scope, not from the
        // IncidentPhoneModule passed in.
        IncidentPhoneDescriptionFragment_MembersInjector.injectViewModel(instance, getIncidentPhoneViewModel());
        return instance;
      }
    }
  }

  /**
   * One instance per IncidentActivity; it keeps the activity and module so the order and view
   * model can be resolved on inject.
   */
  private final class IncidentActivitySubcomponentImpl implements ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent {
    private final IncidentActivity incidentActivity;

    private final IncidentModule incidentModule;

    private IncidentActivitySubcomponentImpl(IncidentModule incidentModuleParam, IncidentActivity incidentActivityParam) {
      this.incidentActivity = incidentActivityParam;
      this.incidentModule = incidentModuleParam;
    }

    private IncidentClient getIncidentClient() {
      // A new IncidentClient is built per call; only the Apollo wrapper is taken from the shared
      // outer provider.
      return new IncidentClient(getIncidentRestClientInterface(), apolloWrapperProvider.get());
    }

    private IncidentUseCase getIncidentUseCase() {
      return new IncidentUseCase(getIncidentClient());
    }

    private IncidentOrder getIncidentOrder() {
      // The order comes from the activity itself, so inject must only be called once the activity
      // holds the data IncidentModule reads for it.
      return IncidentModule_ProvideOrderFactory.provideOrder(incidentModule, incidentActivity);
    }

    private IncidentViewModel getIncidentViewModel() {
      return IncidentModule_ProvideViewModelFactory.provideViewModel(incidentModule, getIncidentUseCase(), getIncidentOrder());
    }

    @Override
    public void inject(IncidentActivity activity) {
      injectIncidentActivity(activity);
    }

    private IncidentActivity injectIncidentActivity(IncidentActivity instance) {
      // The view model is built anew on every inject, so each IncidentActivity instance receives
      // its own IncidentViewModel with a fresh IncidentUseCase and IncidentClient.
      IncidentActivity_MembersInjector.injectViewModel(instance, getIncidentViewModel());
      // The handler comes from the outer component's provider, so its lifetime follows that
      // binding rather than this activity.
      IncidentActivity_MembersInjector.injectUpdateHandler(instance, incidentStatusUpdateHandlerProvider.get());
      // A remote config wrapper is requested from networkModule on each inject; whether the same
      // instance is returned depends on that module.
      IncidentActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      return instance;
    }
  }

  private final class IncidentActivitySubcomponentFactory implements ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent create(
        IncidentActivity activity) {
      // Fails fast on a null activity, because the subcomponent keeps it to derive the
      // IncidentOrder later.
      Preconditions.checkNotNull(activity);
      // A new IncidentModule is created for every activity, so module state never carries over
      // between incident screens.
      return new IncidentActivitySubcomponentImpl(new IncidentModule(), activity);
    }
  }

  /**
   * Keeps only the module; the activity argument is accepted for the factory contract but not
   * needed by any binding here.
   */
  private final class OrderResumeActivitySubcomponentImpl implements ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent {
    private final OrderResumeModule orderResumeModule;

    private OrderResumeActivitySubcomponentImpl(OrderResumeModule orderResumeModuleParam,
        OrderResumeActivity orderResumeActivityParam) {
      this.orderResumeModule = orderResumeModuleParam;
    }

    private OrderResumeViewModel getOrderResumeViewModel() {
      // orderResumeUseCaseProvider belongs to the outer component, so the use case follows that
      // provider's scoping while the view model is created per inject.
      return OrderResumeModule_ProvideViewModelFactory.provideViewModel(orderResumeModule, orderResumeUseCaseProvider.get());
    }

    @Override
    public void inject(OrderResumeActivity activity) {
      injectOrderResumeActivity(activity);
    }

    private OrderResumeActivity injectOrderResumeActivity(OrderResumeActivity instance) {
      // The config wrapper is injected before the view model; the two members do not depend on
      // each other in the shown code, so this order is not required by it.
      OrderResumeActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      OrderResumeActivity_MembersInjector.injectViewModel(instance, getOrderResumeViewModel());
      return instance;
    }
  }

  private final class OrderResumeActivitySubcomponentFactory implements ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent create(
        OrderResumeActivity activity) {
      Preconditions.checkNotNull(activity);
      // The activity is checked for null but not stored; OrderResumeModule gets a fresh instance
      // per activity.
      return new OrderResumeActivitySubcomponentImpl(new OrderResumeModule(), activity);
    }
  }

  /**
   * Owns the fragment injectors for QRCodeActivity, exposing outer bindings plus the
   * activity-scoped QRCodeFragment factory.
   */
  private final class QRCodeActivitySubcomponentImpl implements ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent {
    private Provider<DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory> qRCodeFragmentSubcomponentFactoryProvider;

    private QRCodeActivitySubcomponentImpl(QRCodeActivity QRCodeActivityParam) {
      initialize(QRCodeActivityParam);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keyed by the concrete class of each Android target; DispatchingAndroidInjector looks up
      // the runtime class of the instance, so a subclass with no entry of its own is not injected
      // through its parent's entry. Adding a screen means adding both a factory provider and a put
      // here, or injection fails at runtime for that class.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(38).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).put(QRCodeFragment.class, (Provider) qRCodeFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second map is for string-keyed bindings; it is always empty here because every binding
      // in this subcomponent is keyed by class.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must run from the constructor before any inject call, since the map built for child
     * fragments reads qRCodeFragmentSubcomponentFactoryProvider and would hold null otherwise.
     */
    private void initialize(final QRCodeActivity QRCodeActivityParam) {
      // Each get returns a fresh factory, so no fragment subcomponent state is shared between two
      // QRCodeFragment instances.
      this.qRCodeFragmentSubcomponentFactoryProvider = new Provider<DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory>() {
        @Override
        public DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory get() {
          return new QRCodeFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(QRCodeActivity activity) {
      injectQRCodeActivity(activity);
    }
  }
}
