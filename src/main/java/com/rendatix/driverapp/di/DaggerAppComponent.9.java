package com.rendatix.driverapp.di;

import com.rendatix.driver.base.data.store.DriverStore;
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
import com.rendatix.driverapp.data.usecase.DriveThruUseCase;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointWorker;
import com.rendatix.driverapp.data.worker.signature.SignatureWorker;
import com.rendatix.driverapp.data.worker.task.TaskWorker;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.features.selfservice.ui.SelfServiceScanActivity;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideOrderDetails$app_release;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideOrderMap$app_release;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector;
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment;
import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment;
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;
import com.rendatix.driverapp.legacy.location.BackgroundService;
import com.rendatix.driverapp.ui.screen.dgd.DGDInstructionsActivity;
import com.rendatix.driverapp.ui.screen.drivethru.DriveThruFragmentProvider_ProvideQRCodeFragment$app_release;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeFragment;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.drivethru.QRCodeViewModel;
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

public final class DaggerAppComponent implements AppComponent {
    private Provider<ActivityBindingModule_BindBackgroundService$app_release.BackgroundServiceSubcomponent.Factory> backgroundServiceSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory> baseMenuActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory> baseOrderActivitySubcomponentFactoryProvider;
    private Provider<ApplicationModule_CheckPointWorker$app_release.CheckpointWorkerSubcomponent.Factory> checkpointWorkerSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindDGDInstructionsActivity$app_release.DGDInstructionsActivitySubcomponent.Factory> dGDInstructionsActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindDeeplink$app_release.DeeplinkActivitySubcomponent.Factory> deeplinkActivitySubcomponentFactoryProvider;
    private Provider<DriveThruUseCase> driveThruUseCaseProvider;
    private Provider<ActivityBindingModule_BindDriverStatusPreSignUpCompletedFragmentActivity$app_release.DriverStatusPreSignUpCompletedFragmentSubcomponent.Factory> driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider;
    private Provider<DriverStore> driverStoreProvider;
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
    private Provider<ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory> offerPushActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory> orderCorpActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory> orderPendingPointsActivityWithFinishSubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindOrderResumeActivity.OrderResumeActivitySubcomponent.Factory> orderResumeActivitySubcomponentFactoryProvider;
    private Provider<ActivityBindingModule_BindRegisterActivity$app_release.PreSignUpActivitySubcomponent.Factory> preSignUpActivitySubcomponentFactoryProvider;
    /**
     * Shared by every subcomponent as the source of the Firebase remote config and FCM wrappers.
     */
    private final NetworkModule networkModule;

    /**
     * Subcomponent for a single QRCodeActivity; it owns the factory for QRCodeFragment, which is
     * reachable only through this activity's injector.
     */
    private final class QRCodeActivitySubcomponentImpl implements ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent {
        /**
         * The activity argument is unused; the subcomponent keeps no reference to it.
         */
        private QRCodeActivitySubcomponentImpl(QRCodeActivity activity) {
        }

        private QRCodeActivity injectQRCodeActivity(QRCodeActivity activity) {
            // The activity gets a fragment injector so fragments it hosts, such as QRCodeFragment,
            // can ask it for their own subcomponent.
            QRCodeActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(activity, getDispatchingAndroidInjectorOfObject());
            return activity;
        }

        @Override
        public void inject(QRCodeActivity activity) {
            injectQRCodeActivity(activity);
        }

        private final class QRCodeFragmentSubcomponentFactory implements DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent.Factory {
            @Override
            public DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent create(QRCodeFragment qRCodeFragment) {
                // A null fragment fails here with a NullPointerException before any subcomponent
                // is built.
                Preconditions.checkNotNull(qRCodeFragment);
                // A new DriveThruModule is created for each fragment subcomponent, so any state
                // the module holds lives only as long as that one fragment injection.
                return new QRCodeFragmentSubcomponentImpl(new DriveThruModule(), qRCodeFragment);
            }
        }

        private final class QRCodeFragmentSubcomponentImpl implements DriveThruFragmentProvider_ProvideQRCodeFragment$app_release.QRCodeFragmentSubcomponent {
            private final DriveThruModule driveThruModule;

            private QRCodeFragmentSubcomponentImpl(DriveThruModule driveThruModule, QRCodeFragment qRCodeFragment) {
                this.driveThruModule = driveThruModule;
            }

            @Override
            public void inject(QRCodeFragment qRCodeFragment) {
                injectQRCodeFragment(qRCodeFragment);
            }

            private QRCodeFragment injectQRCodeFragment(QRCodeFragment qRCodeFragment) {
                QRCodeFragment_MembersInjector.injectViewModel(qRCodeFragment, getQRCodeViewModel());
                return qRCodeFragment;
            }

            private QRCodeViewModel getQRCodeViewModel() {
                // The use case comes from the root component's provider, so its lifetime follows
                // the binding scope declared there, not this fragment.
                return DriveThruModule_ProvideViewModelFactory.provideViewModel(this.driveThruModule, (DriveThruUseCase) DaggerAppComponent.this.driveThruUseCaseProvider.get());
            }
        }
    }

    private final class QRCodeActivitySubcomponentFactory implements ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_BindQRCodeActivity$app_release.QRCodeActivitySubcomponent create(QRCodeActivity activity) {
            // Rejects a null activity up front so injection never runs against a missing target.
            Preconditions.checkNotNull(activity);
            return new QRCodeActivitySubcomponentImpl(activity);
        }
    }

    private final class BaseOrderActivitySubcomponentFactory implements ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent create(BaseOrderActivity baseOrderActivity) {
            Preconditions.checkNotNull(baseOrderActivity);
            return new BaseOrderActivitySubcomponentImpl(baseOrderActivity);
        }
    }

    private final class BaseOrderActivitySubcomponentImpl implements ActivityBindingModule_BindBaseOrderActivity$app_release.BaseOrderActivitySubcomponent {
        private BaseOrderActivitySubcomponentImpl(BaseOrderActivity baseOrderActivity) {
        }

        private BaseOrderActivity injectBaseOrderActivity(BaseOrderActivity baseOrderActivity) {
            // Injection runs the BaseMenuActivity members first, then the BaseOrderActivity
            // members, because BaseOrderActivity extends the menu activity and inherits its
            // fields.
            BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(baseOrderActivity, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
            BaseMenuActivity_MembersInjector.injectErrorNavigator(baseOrderActivity, DaggerAppComponent.this.getErrorNavigator());
            BaseMenuActivity_MembersInjector.injectFcmWrapper(baseOrderActivity, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(DaggerAppComponent.this.networkModule));
            BaseMenuActivity_MembersInjector.injectDriverStore(baseOrderActivity, (DriverStore) DaggerAppComponent.this.driverStoreProvider.get());
            // The remote config wrapper and error navigator are requested a second time here for
            // the subclass's own fields; whether both fields end up with the same instance depends
            // on the unscoped providers.
            BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(baseOrderActivity, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
            BaseOrderActivity_MembersInjector.injectErrorNavigator(baseOrderActivity, DaggerAppComponent.this.getErrorNavigator());
            return baseOrderActivity;
        }

        @Override
        public void inject(BaseOrderActivity baseOrderActivity) {
            injectBaseOrderActivity(baseOrderActivity);
        }
    }

    /**
     * Subcomponent for one OrderCorpActivity; it adds three fragment factories on top of the
     * bindings inherited from the app component.
     */
    private final class OrderCorpActivitySubcomponentImpl implements ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent {
        private Provider<OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory> orderCurrentPointCorpFragmentSubcomponentFactoryProvider;
        private Provider<OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory> orderDetailsFragmentSubcomponentFactoryProvider;
        private Provider<OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory> orderMapFragmentSubcomponentFactoryProvider;

        private OrderCorpActivitySubcomponentImpl(OrderCorpActivity orderCorpActivity) {
            initialize(orderCorpActivity);
        }

        /**
         * Each provider returns a fresh factory on every get(), so fragment subcomponents share no
         * state between injections.
         */
        private void initialize(OrderCorpActivity orderCorpActivity) {
            this.orderCurrentPointCorpFragmentSubcomponentFactoryProvider = new Provider<OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory>() {
                @Override
                public OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory get() {
                    return new OrderCurrentPointCorpFragmentSubcomponentFactory();
                }
            };
            this.orderDetailsFragmentSubcomponentFactoryProvider = new Provider<OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory>() {
                @Override
                public OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory get() {
                    return new OrderDetailsFragmentSubcomponentFactory();
                }
            };
            this.orderMapFragmentSubcomponentFactoryProvider = new Provider<OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory>() {
                @Override
                public OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory get() {
                    return new OrderMapFragmentSubcomponentFactory();
                }
            };
        }

        /**
         * A new dispatching injector is built on every call instead of being cached, so each call
         * rebuilds the 40-entry map.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // The second map is empty, so lookups go by exact class only; a subclass of a
            // registered type finds no factory and injection of it fails.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The map is sized for 40 entries: 37 app-wide bindings plus the 3 fragment factories
            // this subcomponent owns, so no resize happens while building. Adding a binding here
            // means raising that count; a class key put twice is rejected by MapBuilder's
            // underlying map only by overwrite, so each class must appear once.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(40).put(CheckpointWorker.class, DaggerAppComponent.this.checkpointWorkerSubcomponentFactoryProvider).put(TaskWorker.class, DaggerAppComponent.this.taskWorkerSubcomponentFactoryProvider).put(SignatureWorker.class, DaggerAppComponent.this.signatureWorkerSubcomponentFactoryProvider).put(PreSignUpActivity.class, DaggerAppComponent.this.preSignUpActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, DaggerAppComponent.this.welcomeActivitySubcomponentFactoryProvider).put(EmailValidationActivity.class, DaggerAppComponent.this.emailValidationActivitySubcomponentFactoryProvider).put(HomeActivity.class, DaggerAppComponent.this.homeActivitySubcomponentFactoryProvider).put(TermsAndConditionsActivity.class, DaggerAppComponent.this.termsAndConditionsActivitySubcomponentFactoryProvider).put(SplashActivity.class, DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(TransferPaymentMethodActivity.class, DaggerAppComponent.this.transferPaymentMethodActivitySubcomponentFactoryProvider).put(DGDInstructionsActivity.class, DaggerAppComponent.this.dGDInstructionsActivitySubcomponentFactoryProvider).put(DeeplinkActivity.class, DaggerAppComponent.this.deeplinkActivitySubcomponentFactoryProvider).put(LoginActivity.class, DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(RendatixFirebaseMessagingService.class, DaggerAppComponent.this.rendatixFirebaseMessagingServiceSubcomponentFactoryProvider).put(BackgroundService.class, DaggerAppComponent.this.backgroundServiceSubcomponentFactoryProvider).put(OfferActivity.class, DaggerAppComponent.this.offerActivitySubcomponentFactoryProvider).put(OfferExpandedActivity.class, DaggerAppComponent.this.offerExpandedActivitySubcomponentFactoryProvider).put(MainActivity.class, DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(NewHomeActivity.class, DaggerAppComponent.this.newHomeActivitySubcomponentFactoryProvider).put(BaseMenuActivity.class, DaggerAppComponent.this.baseMenuActivitySubcomponentFactoryProvider).put(IncidentActivityOld.class, DaggerAppComponent.this.incidentActivityOldSubcomponentFactoryProvider).put(OrderCorpActivity.class, DaggerAppComponent.this.orderCorpActivitySubcomponentFactoryProvider).put(BaseOrderActivity.class, DaggerAppComponent.this.baseOrderActivitySubcomponentFactoryProvider).put(QRCodeActivity.class, DaggerAppComponent.this.qRCodeActivitySubcomponentFactoryProvider).put(OrderResumeActivity.class, DaggerAppComponent.this.orderResumeActivitySubcomponentFactoryProvider).put(IncidentActivity.class, DaggerAppComponent.this.incidentActivitySubcomponentFactoryProvider).put(IncidentPhoneActivity.class, DaggerAppComponent.this.incidentPhoneActivitySubcomponentFactoryProvider).put(SelfServiceScanActivity.class, DaggerAppComponent.this.selfServiceScanActivitySubcomponentFactoryProvider).put(DriverStatusPreSignUpCompletedFragment.class, DaggerAppComponent.this.driverStatusPreSignUpCompletedFragmentSubcomponentFactoryProvider).put(StatementListActivity.class, DaggerAppComponent.this.statementListActivitySubcomponentFactoryProvider).put(StatementItemActivity.class, DaggerAppComponent.this.statementItemActivitySubcomponentFactoryProvider).put(RequestSignatureActivity.class, DaggerAppComponent.this.requestSignatureActivitySubcomponentFactoryProvider).put(OrderPendingPointsActivityWithFinish.class, DaggerAppComponent.this.orderPendingPointsActivityWithFinishSubcomponentFactoryProvider).put(FlechaActivity.class, DaggerAppComponent.this.flechaActivitySubcomponentFactoryProvider).put(OfferPushActivity.class, DaggerAppComponent.this.offerPushActivitySubcomponentFactoryProvider).put(MapViewFragment.class, DaggerAppComponent.this.mapViewFragmentSubcomponentFactoryProvider).put(PushReceiver.class, DaggerAppComponent.this.pushReceiverSubcomponentFactoryProvider).put(OrderCurrentPointCorpFragment.class, this.orderCurrentPointCorpFragmentSubcomponentFactoryProvider).put(OrderDetailsFragment.class, this.orderDetailsFragmentSubcomponentFactoryProvider).put(OrderMapFragment.class, this.orderMapFragmentSubcomponentFactoryProvider).build();
        }

        @Override
        public void inject(OrderCorpActivity orderCorpActivity) {
            injectOrderCorpActivity(orderCorpActivity);
        }
    }

}
