package com.rendatix.driverapp.di;

import androidx.lifecycle.ViewModel;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.di.CustomViewModelFactory;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.MainApplication_MembersInjector;
import com.rendatix.driverapp.data.usecase.OrderUseCase;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsActivityWithFinish_MembersInjector;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsViewModel;
import com.rendatix.driverapp.features.pendingpoints.OrderPendingPointsViewModel_Factory;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity;
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity;
import com.rendatix.driverapp.ui.screen.flecha.FlechaActivity_MembersInjector;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment;
import com.rendatix.driverapp.ui.screen.map.MapViewFragment_MembersInjector;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity;
import com.rendatix.driverapp.ui.screen.offer.OfferPushActivity_MembersInjector;
import com.rendatix.driverapp.util.push.PushNotificationManager;
import com.rendatix.driverapp.util.push.PushNotificationManager_MembersInjector;
import com.rendatix.driverapp.util.push.PushReceiver;
import com.rendatix.driverapp.util.push.PushReceiver_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger-style component that wires every injected app type. Shared dependencies are held as
 * Provider fields so each subcomponent reads the same bindings through the enclosing instance
 * instead of building its own.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<DriverStore> driverStoreProvider;
    private Provider<OfferUseCase> offerUseCaseProvider;
    private Provider<OrderUseCase> orderUseCaseProvider;
    private final NetworkModule networkModule;

    @Override
    public void inject(MainApplication application) {
        injectMainApplication(application);
    }

    private MainApplication injectMainApplication(MainApplication application) {
        // The Android injector goes in first, so anything the application does with it later
        // already has the dispatching map.
        DaggerApplication_MembersInjector.injectAndroidInjector(application, getDispatchingAndroidInjectorOfObject());
        // The remote config wrapper comes from a factory call made on each injection, not from a
        // cached provider. Whether every target gets the same object depends on what networkModule
        // returns.
        MainApplication_MembersInjector.injectFirebaseRemoteConfigWrapper(application, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
        MainApplication_MembersInjector.injectWorkerDispatchingAndroidInjector(application, getDispatchingAndroidInjectorOfCoroutineWorker());
        MainApplication_MembersInjector.injectSharedPreferences(application, getSharedPreferences());
        // driverStoreProvider must already be assigned when this runs; get() on an unset field
        // throws NullPointerException.
        MainApplication_MembersInjector.injectDriverStore(application, driverStoreProvider.get());
        return application;
    }

    /**
     * Only the remote config wrapper is injected here; no other field of the manager is touched by
     * this method.
     */
    private PushNotificationManager injectPushNotificationManager(PushNotificationManager manager) {
        PushNotificationManager_MembersInjector.injectFirebaseRemoteConfigWrapper(manager, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
        return manager;
    }

    private final class OrderPendingPointsActivityWithFinishSubcomponentFactory implements ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent.Factory {
        @Override
        public ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent create(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
            // Rejects a null activity before the subcomponent is built, so a failure shows up here
            // rather than later during injection.
            Preconditions.checkNotNull(orderPendingPointsActivityWithFinish);
            return new OrderPendingPointsActivityWithFinishSubcomponentImpl(orderPendingPointsActivityWithFinish);
        }
    }

    /**
     * Scoped to one OrderPendingPointsActivityWithFinish instance. Its view model provider is
     * built from the parent's order use case provider.
     */
    private final class OrderPendingPointsActivityWithFinishSubcomponentImpl implements ActivityBindingModule_BindOrderPendingPointsActivityWithFinish$app_release.OrderPendingPointsActivityWithFinishSubcomponent {
        private Provider<OrderPendingPointsViewModel> orderPendingPointsViewModelProvider;

        private OrderPendingPointsActivityWithFinishSubcomponentImpl(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
            this.initialize(orderPendingPointsActivityWithFinish);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The map has exactly one entry, so CustomViewModelFactory built from it can only
            // supply OrderPendingPointsViewModel. Adding another view model for this screen means
            // replacing singletonMap with a larger map. The raw Provider cast is needed because
            // Provider<OrderPendingPointsViewModel> is not a Provider<ViewModel>.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(OrderPendingPointsViewModel.class, (Provider) orderPendingPointsViewModelProvider);
        }

        private CustomViewModelFactory getCustomViewModelFactory() {
            // A new factory is built on each call, but it wraps the same provider field. It does
            // not create a view model until asked.
            return new CustomViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @SuppressWarnings("unchecked")
        private void initialize(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
            // Holds the parent's provider rather than its current value, so the use case is
            // resolved each time a view model is created. The parent's orderUseCaseProvider must
            // be set before this subcomponent is constructed.
            this.orderPendingPointsViewModelProvider = OrderPendingPointsViewModel_Factory.create(DaggerAppComponent.this.orderUseCaseProvider);
        }

        @Override
        public void inject(OrderPendingPointsActivityWithFinish orderPendingPointsActivityWithFinish) {
            injectOrderPendingPointsActivityWithFinish(orderPendingPointsActivityWithFinish);
        }

        private OrderPendingPointsActivityWithFinish injectOrderPendingPointsActivityWithFinish(OrderPendingPointsActivityWithFinish instance) {
            // The view model factory is injected first, before the other dependencies. Keep this
            // order if the activity reads them together.
            OrderPendingPointsActivityWithFinish_MembersInjector.injectViewModelFactory(instance, getCustomViewModelFactory());
            OrderPendingPointsActivityWithFinish_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
            OrderPendingPointsActivityWithFinish_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
            return instance;
        }
    }

    private final class RequestSignatureActivitySubcomponentImpl implements ActivityBindingModule_BindRequestSignatureActivity$app_release.RequestSignatureActivitySubcomponent {
        /**
         * Holds the factory for the signature fragment subcomponent nested under this activity.
         */
        private Provider<RequestSignatureActivityFragmentProvider_ProvideSignatureFragment$app_release.RequestSignatureFragmentSubcomponent.Factory> requestSignatureFragmentSubcomponentFactoryProvider;

        private RequestSignatureActivitySubcomponentImpl(RequestSignatureActivity requestSignatureActivity) {
            initialize(requestSignatureActivity);
        }
    }

    private final class FlechaActivitySubcomponentFactory implements ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent create(FlechaActivity flechaActivity) {
            Preconditions.checkNotNull(flechaActivity);
            return new FlechaActivitySubcomponentImpl(flechaActivity);
        }
    }

    private final class FlechaActivitySubcomponentImpl implements ActivityBindingModule_BindFlechaActivity$app_release.FlechaActivitySubcomponent {
        /**
         * The activity argument is not stored; this subcomponent only passes parent bindings
         * through.
         */
        private FlechaActivitySubcomponentImpl(FlechaActivity flechaActivity) {
        }

        @Override
        public void inject(FlechaActivity flechaActivity) {
            injectFlechaActivity(flechaActivity);
        }

        private FlechaActivity injectFlechaActivity(FlechaActivity instance) {
            // FlechaActivity gets remote config, the error navigator and system data, all from the
            // parent component.
            FlechaActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
            FlechaActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
            FlechaActivity_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
            return instance;
        }
    }

    private final class OfferPushActivitySubcomponentFactory implements ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent create(OfferPushActivity offerPushActivity) {
            // Null guard, the same as in the other subcomponent factories.
            Preconditions.checkNotNull(offerPushActivity);
            return new OfferPushActivitySubcomponentImpl(offerPushActivity);
        }
    }

    private final class OfferPushActivitySubcomponentImpl implements ActivityBindingModule_BindOfferPushActivity$app_release.OfferPushActivitySubcomponent {
        private OfferPushActivitySubcomponentImpl(OfferPushActivity offerPushActivity) {
        }

        @Override
        public void inject(OfferPushActivity offerPushActivity) {
            injectOfferPushActivity(offerPushActivity);
        }

        private OfferPushActivity injectOfferPushActivity(OfferPushActivity instance) {
            // get() is called once per injection. Whether the activity shares a use case with
            // other targets depends on how offerUseCaseProvider is scoped.
            OfferPushActivity_MembersInjector.injectUseCase(instance, DaggerAppComponent.this.offerUseCaseProvider.get());
            OfferPushActivity_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
            // The same driver store provider is used for the application, the map fragment and the
            // push receiver.
            OfferPushActivity_MembersInjector.injectDriverStore(instance, DaggerAppComponent.this.driverStoreProvider.get());
            OfferPushActivity_MembersInjector.injectRemoteConfig(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
            return instance;
        }
    }

    private final class MapViewFragmentSubcomponentFactory implements ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent.Factory {
        @Override
        public ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent create(MapViewFragment mapViewFragment) {
            // A fragment is bound through the activity binding module, but it is built the same
            // way as the activities.
            Preconditions.checkNotNull(mapViewFragment);
            return new MapViewFragmentSubcomponentImpl(mapViewFragment);
        }
    }

    private final class MapViewFragmentSubcomponentImpl implements ActivityBindingModule_BindMapViewFragment$app_release.MapViewFragmentSubcomponent {
        private MapViewFragmentSubcomponentImpl(MapViewFragment mapViewFragment) {
        }

        @Override
        public void inject(MapViewFragment mapViewFragment) {
            injectMapViewFragment(mapViewFragment);
        }

        /**
         * The driver store is injected before the other fields, the same order as in the offer
         * activity.
         */
        private MapViewFragment injectMapViewFragment(MapViewFragment instance) {
            MapViewFragment_MembersInjector.injectDriverStore(instance, DaggerAppComponent.this.driverStoreProvider.get());
            MapViewFragment_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
            MapViewFragment_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(DaggerAppComponent.this.networkModule));
            MapViewFragment_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
            return instance;
        }
    }

    /**
     * Factory for the push receiver subcomponent. It is declared in the broadcast receiver module,
     * not the activity one.
     */
    private final class PushReceiverSubcomponentFactory implements BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent.Factory {
        @Override
        public BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent create(PushReceiver pushReceiver) {
            Preconditions.checkNotNull(pushReceiver);
            return new PushReceiverSubcomponentImpl(pushReceiver);
        }
    }

    private final class PushReceiverSubcomponentImpl implements BroadcastReceiverModule_ContributesPushReceiver.PushReceiverSubcomponent {
        private PushReceiverSubcomponentImpl(PushReceiver pushReceiver) {
        }

        @Override
        public void inject(PushReceiver pushReceiver) {
            injectPushReceiver(pushReceiver);
        }

        private PushReceiver injectPushReceiver(PushReceiver instance) {
            // The push notification manager comes from the parent's getter; in the shown code
            // injectPushNotificationManager only sets its remote config wrapper.
            PushReceiver_MembersInjector.injectPushNotificationManager(instance, DaggerAppComponent.this.getPushNotificationManager());
            PushReceiver_MembersInjector.injectDriverStore(instance, DaggerAppComponent.this.driverStoreProvider.get());
            return instance;
        }
    }
}
