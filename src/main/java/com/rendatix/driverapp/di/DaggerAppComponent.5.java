package com.rendatix.driverapp.di;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.wallet.data.WalletUseCase;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity_MembersInjector;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemModule;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemModule_ProvideViewModelFactory;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemViewModel;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity_MembersInjector;
import com.rendatix.driver.wallet.ui.statementlist.StatementListModule;
import com.rendatix.driver.wallet.ui.statementlist.StatementListModule_ProvideViewModelFactory;
import com.rendatix.driver.wallet.ui.statementlist.StatementListViewModel;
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
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity_MembersInjector;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment;
import com.rendatix.driverapp.legacy.fragment.RequestSignatureFragment_MembersInjector;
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
 * The raw Provider casts in the injector maps need the unchecked and rawtypes warnings suppressed.
 * Each cast is sound only while the provider's factory type matches the class key it is stored
 * under.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // The shared module instance is passed into every provision call that needs network-backed
  // objects, such as the remote config wrapper used by several subcomponents.
  private final NetworkModule networkModule;

  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;

  // One provider is shared by both wallet statement subcomponents. Each view model calls get on it
  // at injection time, not when the subcomponent is created.
  private Provider<WalletUseCase> walletUseCaseProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory> pushReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;

  // Creates one subcomponent per RequestSignatureActivity instance. A null activity throws here,
  // before any binding is touched.
  private final class RequestSignatureActivitySubcomponentFactory implements ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent create(RequestSignatureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RequestSignatureActivitySubcomponentImpl(activity);
    }
  }

  private final class RequestSignatureActivitySubcomponentImpl implements ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent {
    private RequestSignatureActivitySubcomponentImpl(RequestSignatureActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Every injectable class must have exactly one entry here. The builder is sized for 38, and
      // MapBuilder rejects a duplicate key, so a class bound twice fails as soon as the map is
      // built. A class left out has no factory, and its inject call fails at runtime when it looks
      // itself up by class.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(38)
          .put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider)
          .put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider)
          .put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider)
          .put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider)
          .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
          .put(EmailValidationActivity.class,
          (Provider) emailValidationActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
          .put(TermsAndConditionsActivity.class,
          (Provider) termsAndConditionsActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(TransferPaymentMethodActivity.class,
          (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider)
          .put(DGDInstructionsActivity.class,
          (Provider) dGDInstructionsActivitySubcomponentFactoryProvider)
          .put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(RendatixFirebaseMessagingService.class,
          (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider)
          .put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider)
          .put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider)
          .put(OfferExpandedActivity.class,
          (Provider) offerExpandedActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider)
          .put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider)
          .put(IncidentActivityOld.class,
          (Provider) incidentActivityOldSubcomponentFactoryProvider)
          .put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider)
          .put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider)
          .put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider)
          .put(OrderResumeActivity.class,
          (Provider) orderResumeActivitySubcomponentFactoryProvider)
          .put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider)
          .put(IncidentPhoneActivity.class,
          (Provider) incidentPhoneActivitySubcomponentFactoryProvider)
          .put(SelfServiceScanActivity.class,
          (Provider) selfServiceScanActivitySubcomponentFactoryProvider)
          .put(DriverStatusPreSignUpCompletedFragment.class,
          (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider)
          .put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider)
          .put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider)
          .put(RequestSignatureActivity.class,
          (Provider) requestSignatureActivitySubcomponentFactoryProvider)
          .put(OrderPendingPointsActivityWithFinish.class,
          (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider)
          .put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider)
          .put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider)
          .put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider)
          .put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider)
          .put(RequestSignatureFragment.class,
          (Provider) requestSignatureFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The injected injector lets the activity's fragments, RequestSignatureFragment among them,
     * find their own subcomponent factories. That includes the factory added only in this
     * subcomponent's initialize.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The map is rebuilt on every call, so each inject of this activity gets a fresh injector
      // over the same shared factory providers. The second map is empty because no bindings here
      // are keyed by class name.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(RequestSignatureActivity activity) {
      // This provider is assigned only here, and the fragment map reads it. So initialize has to
      // run before any call that builds the map, which is why the constructor calls it first.
      requestSignatureFragmentSubcomponentFactoryProvider = new Provider<RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory>() {
        @Override
        public RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory get() {
          // Each get returns a new, stateless factory, so fragments never share a subcomponent
          // instance.
          return new RequestSignatureFragmentSubcomponentFactory();
        }
      };
    }

    private RequestSignatureActivity injectRequestSignatureActivity(RequestSignatureActivity instance) {
      RequestSignatureActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    @Override
    public void inject(RequestSignatureActivity activity) {
      injectRequestSignatureActivity(activity);
    }

    private final class RequestSignatureFragmentSubcomponentFactory implements RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory {
      @Override
      public RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent create(RequestSignatureFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RequestSignatureFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RequestSignatureFragmentSubcomponentImpl implements RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent {
      /**
       * The fragment argument is unused because this subcomponent takes no bindings from it. The
       * constructor keeps the signature the factory expects.
       */
      private RequestSignatureFragmentSubcomponentImpl(RequestSignatureFragment fragment) {

      }

      private RequestSignatureFragment injectRequestSignatureFragment(
          RequestSignatureFragment instance) {
        // The wrapper comes straight from the module method on the shared networkModule each time.
        // Nothing caches it at this level, so this call decides whether repeated injections get
        // the same object.
        RequestSignatureFragment_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
        return instance;
      }

      @Override
      public void inject(RequestSignatureFragment fragment) {
        injectRequestSignatureFragment(fragment);
      }
    }
  }

  private final class StatementListActivitySubcomponentFactory implements ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent create(StatementListActivity activity) {
      // The null check runs before a StatementListModule is allocated, so a null activity never
      // yields a half-built subcomponent.
      Preconditions.checkNotNull(activity);
      return new StatementListActivitySubcomponentImpl(new StatementListModule(), activity);
    }
  }

  private final class StatementListActivitySubcomponentImpl implements ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent {
    private final StatementListModule statementListModule;

    private StatementListActivitySubcomponentImpl(StatementListModule statementListModuleParam,
        StatementListActivity activity) {
      this.statementListModule = statementListModuleParam;
    }

    private StatementListViewModel getStatementListViewModel() {
      // Each inject builds a new view model from a new StatementListModule and the shared wallet
      // use case provider. The view model is therefore not shared across activity instances at
      // this level.
      return StatementListModule_ProvideViewModelFactory.provideViewModel(statementListModule, walletUseCaseProvider.get());
    }

    private StatementListActivity injectStatementListActivity(StatementListActivity instance) {
      // Members are injected in a fixed order: view model, wallet update handler, navigation, then
      // the remote config wrapper. A field injected later must not be read by a setter that runs
      // earlier.
      StatementListActivity_MembersInjector.injectViewModel(instance, getStatementListViewModel());
      StatementListActivity_MembersInjector.injectWalletUpdateHandler(instance, walletUpdateHandlerProvider.get());
      // The transfer payment navigation comes from the second named module navigation binding.
      // Swapping it for another named binding would send the activity to a different destination
      // without any compile error.
      StatementListActivity_MembersInjector.injectTransferPaymentNavigation(instance, getNamedModuleNavigation2());
      StatementListActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
      return instance;
    }

    @Override
    public void inject(StatementListActivity activity) {
      injectStatementListActivity(activity);
    }
  }

  private final class StatementItemActivitySubcomponentFactory implements ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent create(StatementItemActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StatementItemActivitySubcomponentImpl(new StatementItemModule(), activity);
    }
  }

  private final class StatementItemActivitySubcomponentImpl implements ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent {
    private final StatementItemModule statementItemModule;

    private StatementItemActivitySubcomponentImpl(StatementItemModule statementItemModuleParam,
        StatementItemActivity activity) {
      this.statementItemModule = statementItemModuleParam;
    }

    private StatementItemViewModel getStatementItemViewModel() {
      // Same pattern as the statement list: one fresh StatementItemModule per activity, over the
      // shared wallet use case provider.
      return StatementItemModule_ProvideViewModelFactory.provideViewModel(statementItemModule, walletUseCaseProvider.get());
    }

    private StatementItemActivity injectStatementItemActivity(StatementItemActivity instance) {
      StatementItemActivity_MembersInjector.injectViewModel(instance, getStatementItemViewModel());
      // The wallet update handler comes from the component-level provider. Whether the list and
      // item activities get the same handler depends on how that provider is scoped.
      StatementItemActivity_MembersInjector.injectWalletUpdateHandler(instance, walletUpdateHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(StatementItemActivity activity) {
      injectStatementItemActivity(activity);
    }
  }

  private final class DriverStatusPreSignUpCompletedFragmentSubcomponentImpl implements ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent {
    /**
     * The constructor is empty: this fragment's injection uses only component-level bindings, so
     * no per-instance state is kept.
     */
    private DriverStatusPreSignUpCompletedFragmentSubcomponentImpl(
        DriverStatusPreSignUpCompletedFragment fragment) {

    }

    @Override
    public void inject(DriverStatusPreSignUpCompletedFragment fragment) {
      injectDriverStatusPreSignUpCompletedFragment(fragment);
    }
  }
}
