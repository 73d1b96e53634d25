package com.rendatix.driverapp.di;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.work.CoroutineWorker;

import com.apollographql.apollo.ApolloClient;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.network.fcm.FCMWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.network.rest.offer.OfferRestService;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler;
import com.rendatix.driver.base.ui.screen.deeplink.DeeplinkActivity;
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler;
import com.rendatix.driver.incident.ui.IncidentActivity;
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity;
import com.rendatix.driver.login.data.LoginCache;
import com.rendatix.driver.login.data.LoginClient;
import com.rendatix.driver.login.data.LoginRestClientInterface;
import com.rendatix.driver.login.data.LoginUseCase;
import com.rendatix.driver.login.ui.LoginActivity;
import com.rendatix.driver.offer.data.OfferClient;
import com.rendatix.driver.offer.data.OfferController;
import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.presignup.data.network.PreSignUpDGDClient;
import com.rendatix.driver.presignup.data.network.SignUpService;
import com.rendatix.driver.presignup.data.usecase.PreSignUpDGDUseCase;
import com.rendatix.driver.presignup.data.usecase.SignUpUseCase;
import com.rendatix.driver.presignup.screen.PreSignUpActivity;
import com.rendatix.driver.wallet.data.WalletClient;
import com.rendatix.driver.wallet.data.WalletUseCase;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.data.network.CheckpointRestClient;
import com.rendatix.driverapp.data.network.DGDClient;
import com.rendatix.driverapp.data.network.DriveThruClient;
import com.rendatix.driverapp.data.network.OrderRestClient;
import com.rendatix.driverapp.data.network.OrderService;
import com.rendatix.driverapp.data.network.SignatureRestClient;
import com.rendatix.driverapp.data.network.TermsAndConditionsService;
import com.rendatix.driverapp.data.network.TransferPaymentService;
import com.rendatix.driverapp.data.network.ValidationService;
import com.rendatix.driverapp.data.push.RendatixFirebaseMessagingService;
import com.rendatix.driverapp.data.store.OrderStore;
import com.rendatix.driverapp.data.usecase.CheckPointUseCase;
import com.rendatix.driverapp.data.usecase.DGDUseCase;
import com.rendatix.driverapp.data.usecase.DriveThruUseCase;
import com.rendatix.driverapp.data.usecase.OrderUseCase;
import com.rendatix.driverapp.data.usecase.SignatureUseCase;
import com.rendatix.driverapp.data.usecase.TaskUseCase;
import com.rendatix.driverapp.data.usecase.emailvalidation.ValidationUseCase;
import com.rendatix.driverapp.data.usecase.order.resume.OrderResumeUseCase;
import com.rendatix.driverapp.data.usecase.termsandconditions.TermsAndConditionsUseCase;
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker;
import com.rendatix.driverapp.data.worker.task.TaskWorker;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceClient;
import com.rendatix.driverapp.features.selfservice.data.SelfServiceUseCase;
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
import com.rendatix.driverapp.ui.screen.termsandconditions.TermsAndConditionsActivity;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity;
import com.rendatix.driverapp.ui.screen.welcome.WelcomeActivity;
import com.rendatix.driverapp.util.push.PushReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component that wires the injector providers for the app's activities,
 * workers and services, and is created through its constructor and builder.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Providers are assigned once in initialize, not at declaration, so they are null until the
  // constructor finishes; nothing should read them from a field initializer. Providers that point
  // to each other are set up in dependency order inside initialize.
  private Provider<ApolloWrapper> apolloWrapperProvider;
  private Provider<Application> applicationProvider;
  // Each SubcomponentFactory provider creates a child component for one class key in the injector
  // map; the class names carry the build-variant suffix of the binding module, so renaming a
  // binding method or module changes these type names.
  private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;
  private Provider<CheckPointUseCase> checkPointUseCaseProvider;
  private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;
  private Provider<DGDClient> dGDClientProvider;
  private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;
  private Provider<DGDUseCase> dGDUseCaseProvider;
  private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;
  private Provider<DriveThruClient> driveThruClientProvider;
  private Provider<DriveThruUseCase> driveThruUseCaseProvider;
  private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;
  private Provider<DriverStore> driverStoreProvider;
  private Provider<ActivityBindingModule_BindEmailValidationActivity$app_release.EmailValidationActivitySubcomponent.Factory> emailValidationActivitySubcomponentFactoryProvider;
  private Provider<ErrorNavigator> errorNavigatorProvider;
  private Provider<ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory> flechaActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindHomeActivity$app_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory> incidentActivityOldSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindIncidentActivity$app_release.IncidentActivitySubcomponent.Factory> incidentActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindIncidentPhoneActivity$app_release.IncidentPhoneActivitySubcomponent.Factory> incidentPhoneActivitySubcomponentFactoryProvider;
  private Provider<IncidentStatusUpdateHandler> incidentStatusUpdateHandlerProvider;
  private Provider<ActivityBindingModule_BindRendatixFirebaseMessagingService$app_release.RendatixFirebaseMessagingServiceSubcomponent.Factory> rendatixFirebaseMessagingServiceSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindLogin$app_release.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<LoginClient> loginClientProvider;
  private Provider<LoginUseCase> loginUseCaseProvider;
  private Provider<ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory> mapViewFragmentSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory> newHomeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent.Factory> offerActivitySubcomponentFactoryProvider;
  private Provider<OfferClient> offerClientProvider;
  private Provider<OfferController> offerControllerProvider;
  private Provider<ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory> offerExpandedActivitySubcomponentFactoryProvider;
  private Provider<OfferNavigator> offerNavigatorProvider;
  private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;
  private Provider<OfferUseCase> offerUseCaseProvider;
  private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;
  private Provider<OrderResumeUseCase> orderResumeUseCaseProvider;
  private Provider<OrderService> orderServiceProvider;
  private Provider<OrderStore> orderStoreProvider;
  private Provider<OrderUseCase> orderUseCaseProvider;
  private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;
  private Provider<PreSignUpDGDClient> preSignUpDGDClientProvider;
  private Provider<PreSignUpDGDUseCase> preSignUpDGDUseCaseProvider;
  private Provider<ApolloClient> provideApolloClientProvider;
  private Provider<CheckpointRestClient> provideCheckpointClientProvider;
  private Provider<FCMWrapper> provideFCMWrapperProvider;
  private Provider<FireBaseRemoteConfigWrapper> provideFirebaseRemoteWrapperProvider;
  private Provider<LoginCache> provideLoginCacheProvider;
  private Provider<LoginRestClientInterface> provideLoginRetrofitClientProvider;
  private Provider<ModuleNavigation> provideOfferNavigationProvider;
  private Provider<OfferRestService> provideOfferRetrofitServiceProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OkHttpClient> provideOkHttpClientWithoutAuthorizationProvider;
  private Provider<OrderRestClient> provideOrderClientProvider;
  private Provider<ModuleNavigation> provideOrderNavigationProvider;
  private Provider<Retrofit> provideRestClientProvider;
  private Provider<Retrofit> provideRestClientWithoutAuthorizationProvider;
  private Provider<SharedPreferences> provideSharedPreferenceProvider;
  private Provider<SignUpService> provideSignUpServiceProvider;
  private Provider<SignatureRestClient> provideSignatureRestClientProvider;
  private Provider<TermsAndConditionsService> provideTermsAndConditionsServiceProvider;
  private Provider<BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory> pushReceiverSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory> qRCodeActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent.Factory> requestSignatureActivitySubcomponentFactoryProvider;
  private Provider<SelfServiceClient> selfServiceClientProvider;
  private Provider<ActivityBindingModule_BindSelfSerivceActivity$app_release.SelfServiceScanActivitySubcomponent.Factory> selfServiceScanActivitySubcomponentFactoryProvider;
  private Provider<SelfServiceUseCase> selfServiceUseCaseProvider;
  private Provider<SignUpUseCase> signUpUseCaseProvider;
  private Provider<SignatureUseCase> signatureUseCaseProvider;
  private Provider<ApplicationModule_SignatureWorker$app_release.SignatureWorkerSubcomponent.Factory> signatureWorkerSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindSplash$app_release.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.Factory> statementItemActivitySubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.Factory> statementListActivitySubcomponentFactoryProvider;
  private Provider<SystemData> systemDataProvider;
  private Provider<TaskUseCase> taskUseCaseProvider;
  private Provider<ApplicationModule_TaskWorker$app_release.TaskWorkerSubcomponent.Factory> taskWorkerSubcomponentFactoryProvider;
  private Provider<ActivityBindingModule_BindTermsAndConditiongsActivity$app_release.TermsAndConditionsActivitySubcomponent.Factory> termsAndConditionsActivitySubcomponentFactoryProvider;
  private Provider<TermsAndConditionsUseCase> termsAndConditionsUseCaseProvider;
  private Provider<ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.Factory> transferPaymentMethodActivitySubcomponentFactoryProvider;
  private Provider<TransferPaymentService> transferPaymentServiceProvider;
  private Provider<TransferPaymentUseCase> transferPaymentUseCaseProvider;
  private Provider<ValidationService> validationServiceProvider;
  private Provider<ValidationUseCase> validationUseCaseProvider;
  private Provider<WalletClient> walletClientProvider;
  private Provider<WalletUpdateHandler> walletUpdateHandlerProvider;
  private Provider<WalletUseCase> walletUseCaseProvider;
  private Provider<ActivityBindingModule_BindWelcomeActivity$app_release.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;
  // These module instances are kept because methods outside initialize still call their provision
  // methods; modules used only during initialize are not stored.
  private final NetworkModule networkModule;
  private final Application application;
  private final DeeplinkModule deeplinkModule;
  private final CacheModule cacheModule;
  private final PushModule pushModule;
  private final NetworkRestModule networkRestModule;

  // Only the Builder calls this constructor; all modules and the Application arrive here together,
  // and the component keeps no setters, so they stay fixed for its lifetime.
  private DaggerAppComponent(NetworkModule networkModuleParam,
      NetworkRestModule networkRestModuleParam, CacheModule cacheModuleParam,
      DeeplinkModule deeplinkModuleParam, PushModule pushModuleParam,
      OfferModule offerModuleParam, Application applicationParam) {
    this.networkModule = networkModuleParam;
    this.application = applicationParam;
    this.deeplinkModule = deeplinkModuleParam;
    this.cacheModule = cacheModuleParam;
    this.pushModule = pushModuleParam;
    this.networkRestModule = networkRestModuleParam;
    // initialize runs last, after every module field is assigned, so provider setup that reads
    // those fields sees them set. The OfferModule is passed only to initialize and not kept in a
    // field, so it is not reachable from instance methods afterwards.
    initialize(networkModuleParam, networkRestModuleParam, cacheModuleParam, deeplinkModuleParam, pushModuleParam, offerModuleParam, applicationParam);

  }

  // Entry point for creating the component. The Application instance and any module that cannot be
  // created on its own must be supplied to the builder before build is called.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds the class-to-injector-factory map from the subcomponent factory providers, which must
  // already be set by initialize; called before initialize, every value would be null. A new map
  // is built on each call, so two injectors obtained from separate calls do not share one map
  // instance.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The map holds 37 entries, one per class key, and the builder is sized to that count; adding
    // or removing a binding means changing both the put calls and the size. Each value is cast to
    // a raw Provider because the field types are specific subcomponent factories while the map's
    // value type is the generic Provider of AndroidInjector.Factory. Keys are exact classes, so
    // injection looks up the runtime class of the instance; a subclass of a listed class only gets
    // its own injector if it has its own entry, which is why BaseMenuActivity and
    // BaseOrderActivity appear as keys of their own next to their subclasses.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(CheckpointWorker.class, (Provider) checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, (Provider) taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, (Provider) signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, (Provider) preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, (Provider) emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, (Provider) transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, (Provider) dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, (Provider) deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, (Provider) rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, (Provider) backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, (Provider) offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, (Provider) offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, (Provider) newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, (Provider) baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, (Provider) incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, (Provider) orderCorpActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, (Provider) baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, (Provider) qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, (Provider) orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, (Provider) incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, (Provider) incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, (Provider) selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, (Provider) driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, (Provider) statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, (Provider) statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, (Provider) requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, (Provider) orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, (Provider) flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, (Provider) offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, (Provider) mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, (Provider) pushReceiverSubcomponentFactoryProvider).build();
  }

  // Returns an injector that dispatches to the subcomponent factory registered for the exact
  // runtime class of the object passed in. Injecting a class with no entry in the map is rejected
  // by the dispatching injector rather than ignored.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class name string, is always empty here, so lookups depend only on
    // the class-keyed map.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Injector typed for WorkManager coroutine workers. Its contents are identical to the one for
  // Object; only the static type differs, so worker code can ask for an injector of
  // CoroutineWorker without a cast.
  private DispatchingAndroidInjector<CoroutineWorker> getDispatchingAndroidInjectorOfCoroutineWorker(
      ) {
    // Shares the same map as the general injector, so activities, services and the receiver are
    // keyed here too; only the three worker entries can match a CoroutineWorker instance.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

}
