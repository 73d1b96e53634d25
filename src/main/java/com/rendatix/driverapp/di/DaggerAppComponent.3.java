package com.rendatix.driverapp.di;

import android.app.Application;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper_Factory;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.data.store.DriverStore_Factory;
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler_Factory;
import com.rendatix.driver.base.util.SystemData_Factory;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler_Factory;
import com.rendatix.driver.login.data.LoginClient;
import com.rendatix.driver.login.data.LoginClient_Factory;
import com.rendatix.driver.login.data.LoginUseCase;
import com.rendatix.driver.login.data.LoginUseCase_Factory;
import com.rendatix.driver.offer.data.OfferClient;
import com.rendatix.driver.offer.data.OfferClient_Factory;
import com.rendatix.driver.offer.data.OfferController;
import com.rendatix.driver.offer.data.OfferController_Factory;
import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.data.OfferNavigator_Factory;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.data.OfferUseCase_Factory;
import com.rendatix.driver.presignup.data.network.PreSignUpDGDClient_Factory;
import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase_Factory;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase_Factory;
import com.rendatix.driver.wallet.data.WalletClient_Factory;
import com.rendatix.driver.wallet.data.WalletUseCase_Factory;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.data.apollo.ErrorNavigator_Factory;
import com.rendatix.driverapp.data.network.DGDClient;
import com.rendatix.driverapp.data.network.DGDClient_Factory;
import com.rendatix.driverapp.data.network.DriveThruClient;
import com.rendatix.driverapp.data.network.DriveThruClient_Factory;
import com.rendatix.driverapp.data.network.OrderService;
import com.rendatix.driverapp.data.network.OrderService_Factory;
import com.rendatix.driverapp.data.network.TransferPaymentService_Factory;
import com.rendatix.driverapp.data.network.ValidationService_Factory;
import com.rendatix.driverapp.data.store.OrderStore_Factory;
import com.rendatix.driverapp.data.usecase.CheckPointUseCase;
import com.rendatix.driverapp.data.usecase.CheckPointUseCase_Factory;
import com.rendatix.driverapp.data.usecase.DGDUseCase;
import com.rendatix.driverapp.data.usecase.DGDUseCase_Factory;
import com.rendatix.driverapp.data.usecase.DriveThruUseCase;
import com.rendatix.driverapp.data.usecase.DriveThruUseCase_Factory;
import com.rendatix.driverapp.data.usecase.OrderUseCase_Factory;
import com.rendatix.driverapp.data.usecase.SignatureUseCase_Factory;
import com.rendatix.driverapp.data.usecase.TaskUseCase_Factory;
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase_Factory;
import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase_Factory;
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase_Factory;
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase_Factory;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceClient_Factory;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<ApolloWrapper> apolloWrapperProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory>
      backgroundServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory>
      baseMenuActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory>
      baseOrderActivitySubcomponentFactoryProvider;

  private Provider<CheckPointUseCase> checkPointUseCaseProvider;

  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory>
      checkpointWorkerSubcomponentFactoryProvider;

  private Provider<DGDClient> dGDClientProvider;

  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory>
      dGDInstructionsActivitySubcomponentFactoryProvider;

  private Provider<DGDUseCase> dGDUseCaseProvider;

  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory>
      deeplinkActivitySubcomponentFactoryProvider;

  private Provider<DriveThruClient> driveThruClientProvider;

  private Provider<DriveThruUseCase> driveThruUseCaseProvider;

  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory>
      driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;

  private Provider<DriverStore> driverStoreProvider;

  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory>
      emailValidationActivitySubcomponentFactoryProvider;

  private Provider<ErrorNavigator> errorNavigatorProvider;

  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory>
      flechaActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory>
      incidentActivityOldSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory>
      incidentActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory>
      incidentPhoneActivitySubcomponentFactoryProvider;

  private Provider<IncidentStatusUpdateHandler> incidentStatusUpdateHandlerProvider;

  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory>
      rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<LoginClient> loginClientProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory>
      mapViewFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory>
      newHomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory>
      offerActivitySubcomponentFactoryProvider;

  private Provider<OfferClient> offerClientProvider;

  private Provider<OfferController> offerControllerProvider;

  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory>
      offerExpandedActivitySubcomponentFactoryProvider;

  private Provider<OfferNavigator> offerNavigatorProvider;

  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory>
      offerPushActivitySubcomponentFactoryProvider;

  private Provider<OfferUseCase> offerUseCaseProvider;

  private Provider<OrderService> orderServiceProvider;

  // Fills every provider field in dependency order. Each factory stores the provider objects it is
  // given at the moment it is created, so a field must be assigned before any later line passes it
  // on. Passing a field that is still null would fail when that dependency is first requested, not
  // here. Moving a block above the provider it depends on breaks the graph in that way.
  private void initialize(
      NetworkModule networkModule,
      NetworkRestModule networkRestModule,
      CacheModule cacheModule,
      DeeplinkModule deeplinkModule,
      PushModule pushModule,
      OfferModule offerModule,
      Application applicationParam) {
    // Each subcomponent factory provider is an anonymous Provider that returns a new factory on
    // every get(). These factories are not cached. Because they are inner classes, they keep a
    // reference to this component.
    this.checkpointWorkerSubcomponentFactoryProvider =
        new Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory>() {
      @Override
      public ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory get() {
        return new CheckpointWorkerSubcomponentFactory();
      }};

    this.taskWorkerSubcomponentFactoryProvider =
        new Provider<ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.Factory>() {
      @Override
      public ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.Factory get() {
        return new TaskWorkerSubcomponentFactory();
      }};

    this.signatureWorkerSubcomponentFactoryProvider =
        new Provider<ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.Factory>() {
      @Override
      public ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.Factory get() {
        return new SignatureWorkerSubcomponentFactory();
      }};

    this.preSignUpActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory get() {
        return new PreSignUpActivitySubcomponentFactory();
      }};

    this.welcomeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }};

    this.emailValidationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory get() {
        return new EmailValidationActivitySubcomponentFactory();
      }};

    this.homeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }};

    this.termsAndConditionsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.Factory get() {
        return new TermsAndConditionsActivitySubcomponentFactory();
      }};

    this.splashActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }};

    this.transferPaymentMethodActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory get() {
        return new TransferPaymentMethodActivitySubcomponentFactory();
      }};

    this.dGDInstructionsActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory get() {
        return new DGDInstructionsActivitySubcomponentFactory();
      }};

    this.deeplinkActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory get() {
        return new DeeplinkActivitySubcomponentFactory();
      }};

    this.loginActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }};

    this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory get() {
        return new RendatixFirebaseMessagingServiceSubcomponentFactory();
      }};

    this.backgroundServiceSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory get() {
        return new BackgroundServiceSubcomponentFactory();
      }};

    this.offerActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory get() {
        return new OfferActivitySubcomponentFactory();
      }};

    this.offerExpandedActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory get() {
        return new OfferExpandedActivitySubcomponentFactory();
      }};

    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }};

    this.newHomeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory get() {
        return new NewHomeActivitySubcomponentFactory();
      }};

    this.baseMenuActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory get() {
        return new BaseMenuActivitySubcomponentFactory();
      }};

    this.incidentActivityOldSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory get() {
        return new IncidentActivityOldSubcomponentFactory();
      }};

    this.orderCorpActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory get() {
        return new OrderCorpActivitySubcomponentFactory();
      }};

    this.baseOrderActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory get() {
        return new BaseOrderActivitySubcomponentFactory();
      }};

    this.qRCodeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory get() {
        return new QRCodeActivitySubcomponentFactory();
      }};

    // Unlike its neighbours, this factory type has no $app_release suffix. The field's declared
    // type must match that exact name.
    this.orderResumeActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory get() {
        return new OrderResumeActivitySubcomponentFactory();
      }};

    this.incidentActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory get() {
        return new IncidentActivitySubcomponentFactory();
      }};

    this.incidentPhoneActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory get() {
        return new IncidentPhoneActivitySubcomponentFactory();
      }};

    this.selfServiceScanActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory get() {
        return new SelfServiceScanActivitySubcomponentFactory();
      }};

    this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory get() {
        return new DriverStatusPreSignUpCompletedFragmentSubcomponentFactory();
      }};

    this.statementListActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory get() {
        return new StatementListActivitySubcomponentFactory();
      }};

    this.statementItemActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory get() {
        return new StatementItemActivitySubcomponentFactory();
      }};

    this.requestSignatureActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory get() {
        return new RequestSignatureActivitySubcomponentFactory();
      }};

    this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory get() {
        return new OrderPendingPointsActivityWithFinishSubcomponentFactory();
      }};

    this.flechaActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory get() {
        return new FlechaActivitySubcomponentFactory();
      }};

    this.offerPushActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory get() {
        return new OfferPushActivitySubcomponentFactory();
      }};

    this.mapViewFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory get() {
        return new MapViewFragmentSubcomponentFactory();
      }};

    // This provider follows the same pattern as the activity ones but is declared through the
    // broadcast receiver module rather than the activity binding module.
    this.pushReceiverSubcomponentFactoryProvider =
        new Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory>() {
      @Override
      public BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory get() {
        return new PushReceiverSubcomponentFactory();
      }};

    // InstanceFactory returns the same Application object on every get(). The many factories below
    // that take applicationProvider all share this single instance. Dagger's InstanceFactory
    // rejects a null instance, so applicationParam must not be null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideFCMWrapperProvider =
        NetworkModule_ProvideFCMWrapperFactory.create(networkModule);
    this.provideSharedPreferenceProvider =
        ApplicationModule_ProvideSharedPreferenceFactory.create(this.applicationProvider);
    // DriverStore is shared by the error navigator, the order, sign-up and login use cases, and
    // others. DoubleCheck guarantees they all receive one instance, so state held in it is seen by
    // all of them.
    this.driverStoreProvider =
        DoubleCheck.provider(
            DriverStore_Factory.create(
                this.applicationProvider,
                this.provideFCMWrapperProvider,
                this.provideSharedPreferenceProvider));
    this.provideFirebaseRemoteWrapperProvider =
        NetworkModule_ProvideFirebaseRemoteWrapperFactory.create(networkModule);
    // The error navigator is unscoped, so each consumer that asks for it gets a new instance. It
    // must be assigned before the OkHttp and Apollo client providers, which take it as an input.
    this.errorNavigatorProvider =
        ErrorNavigator_Factory.create(
            this.applicationProvider,
            this.provideFCMWrapperProvider,
            this.driverStoreProvider,
            this.provideFirebaseRemoteWrapperProvider);
    // This OkHttp client is built once per component, because DoubleCheck caches the first result
    // with locking. It depends on errorNavigatorProvider, so that provider must be assigned above
    // this line.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModule,
                this.applicationProvider,
                this.errorNavigatorProvider,
                this.provideFirebaseRemoteWrapperProvider));
    // SingleCheck remembers the first value it produces but does not lock. If two threads call
    // get() at the same time on first use, the rest client can be built more than once and only
    // one copy is kept. DoubleCheck, used for the OkHttp client it wraps, locks and builds exactly
    // once.
    this.provideRestClientProvider =
        SingleCheck.provider(
            NetworkModule_ProvideRestClientFactory.create(
                networkModule, this.applicationProvider, this.provideOkHttpClientProvider));
    // The checkpoint client is unscoped. Each get() asks the module again using the shared rest
    // client, and the use case below caches the resulting use case once.
    this.provideCheckpointClientProvider =
        NetworkRestModule_ProvideCheckpointClientFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // The checkpoint use case holds a single client for the life of the component, because
    // DoubleCheck calls the unscoped client provider only once.
    this.checkPointUseCaseProvider =
        DoubleCheck.provider(
            CheckPointUseCase_Factory.create(this.provideCheckpointClientProvider));
    // The raw (Provider) cast is needed because this factory's type parameter differs from
    // Application. Without it the call would not compile. No runtime check is made, so the
    // factory's declared type must stay something Application can satisfy.
    this.orderStoreProvider =
        OrderStore_Factory.create(
            (Provider) this.applicationProvider, this.provideFirebaseRemoteWrapperProvider);
    this.provideOrderClientProvider =
        NetworkRestModule_ProvideOrderClientFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // The raw cast serves the same purpose as for orderStoreProvider. This provider is unscoped,
    // so every get() builds a new OrderService from the current order client.
    this.orderServiceProvider =
        OrderService_Factory.create(
            this.provideOrderClientProvider, (Provider) this.applicationProvider);
    // OrderUseCase is cached, so the unscoped order store and order service it receives are each
    // created only once for it.
    this.orderUseCaseProvider =
        DoubleCheck.provider(
            OrderUseCase_Factory.create(
                this.orderStoreProvider, this.orderServiceProvider, this.driverStoreProvider));
    // TaskUseCase shares the order client source with OrderService but receives its own instance,
    // because provideOrderClientProvider is unscoped.
    this.taskUseCaseProvider =
        DoubleCheck.provider(
            TaskUseCase_Factory.create(
                this.provideOrderClientProvider));
    // This second OkHttp client keeps a separate cache from the authorizing client above and takes
    // only the module. The signature rest client is built on it instead of on the default client.
    this.provideOkHttpClientWithoutAuthorizationProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientWithoutAuthorizationFactory.create(
                networkModule));
    // SingleCheck applies here too. Concurrent first use can build this client twice, and only one
    // copy is retained.
    this.provideRestClientWithoutAuthorizationProvider =
        SingleCheck.provider(
            NetworkModule_ProvideRestClientWithoutAuthorizationFactory.create(
                networkModule,
                this.applicationProvider,
                this.provideOkHttpClientWithoutAuthorizationProvider));
    // The signature client is unscoped and is the only REST client here taken from the client
    // without authorization. Switching it to provideRestClientProvider would change which OkHttp
    // client the signature calls use.
    this.provideSignatureRestClientProvider =
        NetworkRestModule_ProvideSignatureRestClientFactory.create(
            networkRestModule, this.provideRestClientWithoutAuthorizationProvider);
    this.signatureUseCaseProvider =
        DoubleCheck.provider(
            SignatureUseCase_Factory.create(this.provideSignatureRestClientProvider));
    // The Apollo client reuses the same cached OkHttp client as the REST clients and the same
    // error navigator provider. Both must be assigned above this line.
    this.provideApolloClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApolloClientFactory.create(
                networkModule,
                this.applicationProvider,
                this.provideOkHttpClientProvider,
                this.errorNavigatorProvider));
    // ApolloWrapper is cached once per component. Every GraphQL client below takes it, so they all
    // go through one Apollo client.
    this.apolloWrapperProvider =
        DoubleCheck.provider(ApolloWrapper_Factory.create(this.provideApolloClientProvider));
    // The sign-up service is unscoped. It is cached indirectly through the sign-up use case, which
    // is built once.
    this.provideSignUpServiceProvider =
        NetworkModule_ProvideSignUpServiceFactory.create(
            networkModule, this.apolloWrapperProvider);
    this.signUpUseCaseProvider =
        DoubleCheck.provider(
            SignUpUseCase_Factory.create(
                this.provideSignUpServiceProvider,
                this.driverStoreProvider,
                this.provideFirebaseRemoteWrapperProvider));
    this.preSignUpDGDClientProvider =
        PreSignUpDGDClient_Factory.create(this.apolloWrapperProvider);
    this.preSignUpDGDUseCaseProvider =
        DoubleCheck.provider(
            PreSignUpDGDUseCase_Factory.create(this.preSignUpDGDClientProvider));
    this.validationServiceProvider =
        ValidationService_Factory.create(this.apolloWrapperProvider);
    this.validationUseCaseProvider =
        DoubleCheck.provider(ValidationUseCase_Factory.create(this.validationServiceProvider));
    this.provideTermsAndConditionsServiceProvider =
        NetworkModule_ProvideTermsAndConditionsServiceFactory.create(
            networkModule, this.apolloWrapperProvider);
    this.termsAndConditionsUseCaseProvider =
        DoubleCheck.provider(
            TermsAndConditionsUseCase_Factory.create(
                this.provideTermsAndConditionsServiceProvider));
    this.transferPaymentServiceProvider =
            TransferPaymentService_Factory.create(this.apolloWrapperProvider);
    this.transferPaymentUseCaseProvider =
        DoubleCheck.provider(
            TransferPaymentUseCase_Factory.create(this.transferPaymentServiceProvider));
    // WalletUpdateHandler takes no dependencies but is still cached, so all consumers share one
    // handler and whatever state it holds.
    this.walletUpdateHandlerProvider =
        DoubleCheck.provider(WalletUpdateHandler_Factory.create());
    this.dGDClientProvider = DGDClient_Factory.create(this.apolloWrapperProvider);
    this.dGDUseCaseProvider =
        DoubleCheck.provider(DGDUseCase_Factory.create(this.dGDClientProvider));
    this.provideLoginRetrofitClientProvider =
        NetworkRestModule_ProvideLoginRetrofitClientFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // SystemData is unscoped. The login client and offer use case each get their own instance
    // built from the same Application.
    this.systemDataProvider = SystemData_Factory.create(this.applicationProvider);
    // The login client is unscoped and combines the REST login client with the Apollo wrapper. It
    // is resolved only once through the cached LoginUseCase below.
    this.loginClientProvider =
        LoginClient_Factory.create(
                this.provideLoginRetrofitClientProvider,
                this.apolloWrapperProvider,
                this.systemDataProvider);
    // The login cache is unscoped. Its single copy comes from LoginUseCase being cached.
    this.provideLoginCacheProvider =
        CacheModule_ProvideLoginCacheFactory.create(cacheModule, this.applicationProvider);
    this.loginUseCaseProvider =
        DoubleCheck.provider(
            LoginUseCase_Factory.create(
                this.loginClientProvider,
                this.provideLoginCacheProvider,
                this.driverStoreProvider,
                this.provideFirebaseRemoteWrapperProvider));
    this.provideOfferRetrofitServiceProvider =
        NetworkRestModule_ProvideOfferRetrofitServiceFactory.create(
            networkRestModule, this.provideRestClientProvider);
    // OfferClient is cached here directly, unlike most other clients, so every holder of this
    // provider shares one instance.
    this.offerClientProvider =
        DoubleCheck.provider(
            OfferClient_Factory.create(
                this.provideOfferRetrofitServiceProvider, this.apolloWrapperProvider));
    // Both navigation providers are unscoped and need the raw cast for the Application provider.
    // OfferNavigator, being cached, resolves each of them once.
    this.provideOrderNavigationProvider =
        OfferModule_ProvideOrderNavigationFactory.create(
            offerModule, (Provider) this.applicationProvider,
            this.provideFirebaseRemoteWrapperProvider);
    this.provideOfferNavigationProvider =
        OfferModule_ProvideOfferNavigationFactory.create(
            offerModule, (Provider) this.applicationProvider);
    // OfferNavigator is cached and shared by OfferUseCase and OfferController. Both therefore act
    // on the same navigator instance.
    this.offerNavigatorProvider =
        DoubleCheck.provider(
            OfferNavigator_Factory.create(
                this.applicationProvider,
                this.provideOrderNavigationProvider,
                this.provideOfferNavigationProvider,
                this.provideFirebaseRemoteWrapperProvider));
    // OfferUseCase must be assigned before offerControllerProvider, which captures it.
    this.offerUseCaseProvider =
        DoubleCheck.provider(
            OfferUseCase_Factory.create(
                this.offerClientProvider,
                this.systemDataProvider,
                this.offerNavigatorProvider));
    // This handler has no dependencies and is cached, so one instance is shared by all consumers.
    this.incidentStatusUpdateHandlerProvider =
        DoubleCheck.provider(IncidentStatusUpdateHandler_Factory.create());
    // The controller receives the same cached navigator and use case as any other consumer of
    // those providers.
    this.offerControllerProvider =
        DoubleCheck.provider(
            OfferController_Factory.create(
                this.offerNavigatorProvider, this.offerUseCaseProvider));
    this.driveThruClientProvider = DriveThruClient_Factory.create(this.apolloWrapperProvider);
    this.driveThruUseCaseProvider =
        DoubleCheck.provider(DriveThruUseCase_Factory.create(this.driveThruClientProvider));
    // The raw cast is needed because the use case's factory declares a different type parameter
    // than Application.
    this.orderResumeUseCaseProvider =
        DoubleCheck.provider(
            OrderResumeUseCase_Factory.create((Provider) this.applicationProvider));
    // The self-service client is cached directly, unlike the DGD and drive-thru clients, which are
    // unscoped and cached only through their use cases.
    this.selfServiceClientProvider =
        DoubleCheck.provider(SelfServiceClient_Factory.create(this.apolloWrapperProvider));
    this.selfServiceUseCaseProvider =
        DoubleCheck.provider(
            SelfServiceUseCase_Factory.create(this.selfServiceClientProvider));
    // The wallet client and use case are both cached, so a single client serves the whole
    // component.
    this.walletClientProvider =
        DoubleCheck.provider(WalletClient_Factory.create(this.apolloWrapperProvider));
    this.walletUseCaseProvider =
        DoubleCheck.provider(WalletUseCase_Factory.create(this.walletClientProvider));
  }

}
