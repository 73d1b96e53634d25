package com.rendatix.driverapp.di;

import android.app.Application;
import com.rendatix.driver.base.data.LocationWrapper;
import com.rendatix.driver.base.data.network.apollo.ApolloWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.report.WootricWrapper;
import com.rendatix.driver.offer.data.OfferController;
import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driver.offer.data.model.DataOffer;
import com.rendatix.driver.offer.ui.OfferView;
import com.rendatix.driver.offer.ui.OfferViewModel;
import com.rendatix.driver.offer.ui.offer.OfferActivity;
import com.rendatix.driver.offer.ui.offer.OfferContentView;
import com.rendatix.driver.offer.ui.offer.OfferModule_ProvideContentViewFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedActivity_MembersInjector;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedContentView;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideActionViewFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideContentViewFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideOfferFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideOfferIdFactory;
import com.rendatix.driver.offer.ui.offerexpanded.OfferExpandedModule_ProvideViewModelFactory;
import com.rendatix.driverapp.data.DistanceCalculatorService;
import com.rendatix.driverapp.data.network.DriverService;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld;
import com.rendatix.driverapp.legacy.activity.MainActivity;
import com.rendatix.driverapp.legacy.activity.MainActivityModule;
import com.rendatix.driverapp.legacy.activity.MainActivityModule_ProvideWootricFactory;
import com.rendatix.driverapp.legacy.activity.NewHomeActivityModule;
import com.rendatix.driverapp.legacy.activity.NewHomeActivityModule_ProvideWootricFactory;
import com.rendatix.driverapp.legacy.activity.OrderCorpActivity;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideOrderDetails$app_release;
import com.rendatix.driverapp.legacy.activity.OrderCorpFragmentProvider_ProvideOrderMap$app_release;
import com.rendatix.driverapp.legacy.base.BaseMenuActivity;
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment;
import com.rendatix.driverapp.legacy.fragment.OrderCurrentPointCorpFragment_MembersInjector;
import com.rendatix.driverapp.legacy.fragment.OrderDetailsFragment;
import com.rendatix.driverapp.legacy.fragment.OrderMapFragment;
import com.rendatix.driverapp.ui.screen.home.NewHomeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ApolloWrapper> apolloWrapperProvider;

  private Provider<DriverStore> driverStoreProvider;

  private Provider<OfferController> offerControllerProvider;

  private Provider<OfferNavigator> offerNavigatorProvider;

  private Provider<OfferUseCase> offerUseCaseProvider;

  private final NetworkModule networkModule;

  private final Application application;

  private final class MainActivitySubcomponentImpl implements ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent {
    private final MainActivity activity;

    private final MainActivityModule mainActivityModule;

    private MainActivitySubcomponentImpl(MainActivityModule mainActivityModule,
        MainActivity activity) {
      this.activity = activity;
      this.mainActivityModule = mainActivityModule;
    }

    private WootricWrapper getWootricWrapper() {
      // Takes the driver store at call time, so the wrapper follows whatever store the app-level
      // provider returns.
      return MainActivityModule_ProvideWootricFactory.provideWootric( mainActivityModule, activity, driverStoreProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Base-class members are injected first, then the MainActivity ones; error navigator and
     * driver store are set on both levels, so each level holds its own reference.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      // A new wrapper is created per injection, bound to this activity and the current driver
      // store.
      com.rendatix.driverapp.legacy.activity.MainActivity_MembersInjector.injectWootricWrapper(instance, getWootricWrapper());
      com.rendatix.driverapp.legacy.activity.MainActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.activity.MainActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      return instance;
    }
  }

  private final class BaseMenuActivitySubcomponentImpl implements ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent {
    /**
     * The instance is only checked for null by the factory and is not kept, since no binding here
     * depends on it.
     */
    private BaseMenuActivitySubcomponentImpl(BaseMenuActivity instance) {}

    @Override
    public void inject(BaseMenuActivity activity) {
      injectBaseMenuActivity(activity);
    }

    /**
     * Sets the same four members as the base part of the MainActivity injection; a member added to
     * the base class must be added in both places.
     */
    private BaseMenuActivity injectBaseMenuActivity(BaseMenuActivity instance) {
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
      com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      return instance;
    }
  }

  private final class BaseMenuActivitySubcomponentFactory implements ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindBaseMenuActivity$app_release.BaseMenuActivitySubcomponent create(BaseMenuActivity instance) {
      // Rejects a null activity up front so injection never runs on a missing target.
      Preconditions.checkNotNull(instance);
      return new BaseMenuActivitySubcomponentImpl(instance);
    }
  }

  private final class NewHomeActivitySubcomponentImpl implements ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent {
    private final NewHomeActivity activity;

    private final NewHomeActivityModule newHomeActivityModule;

    private NewHomeActivitySubcomponentImpl(NewHomeActivityModule newHomeActivityModule,
        NewHomeActivity activity) {
      this.activity = activity;
      this.newHomeActivityModule = newHomeActivityModule;
    }

    private WootricWrapper getWootricWrapper() {
      return NewHomeActivityModule_ProvideWootricFactory.provideWootric( newHomeActivityModule, activity, driverStoreProvider.get());
    }

    private DriverService getDriverService() {
      return new DriverService(apolloWrapperProvider.get());
    }

    /**
     * A new DriverService and DriverUseCase are built per injection; only the Apollo wrapper and
     * driver store come from shared app-level providers.
     */
    private DriverUseCase getDriverUseCase() {
      return new DriverUseCase(getDriverService(), NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule), driverStoreProvider.get(), DaggerAppComponent.this.getSystemData());
    }

    @Override
    public void inject(NewHomeActivity activity) {
      injectNewHomeActivity(activity);
    }

    /**
     * Unlike the menu activities, this screen gets its own remote config and error navigator
     * members rather than the base-menu ones, and no FCM wrapper field.
     */
    private NewHomeActivity injectNewHomeActivity(NewHomeActivity instance) {
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectFirebaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectWootricWrapper(instance, getWootricWrapper());
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectDriverUseCase(instance, getDriverUseCase());
      // getSystemData is called here and again inside getDriverUseCase, so two separate calls are
      // made for one injection.
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectSystemData(instance, DaggerAppComponent.this.getSystemData());
      // The offer use case comes from the app-level provider, shared with the offer subcomponents.
      com.rendatix.driverapp.ui.screen.home.NewHomeActivity_MembersInjector.injectUseCase(instance, offerUseCaseProvider.get()  );
      return instance;
    }
  }

  private final class NewHomeActivitySubcomponentFactory implements ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindNewHome$app_release.NewHomeActivitySubcomponent create(NewHomeActivity instance) {
      Preconditions.checkNotNull(instance);
      // A fresh module per activity keeps per-screen provisions from leaking across activity
      // instances.
      return new NewHomeActivitySubcomponentImpl(new NewHomeActivityModule(), instance);
    }
  }

  private final class IncidentActivityOldSubcomponentImpl implements ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent {
    private IncidentActivityOldSubcomponentImpl(IncidentActivityOld instance) {}

    @Override
    public void inject(IncidentActivityOld activity) {
      injectIncidentActivityOld(activity);
    }

    private IncidentActivityOld injectIncidentActivityOld(IncidentActivityOld instance) {
      com.rendatix.driverapp.legacy.activity.IncidentActivityOld_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule) );
      return instance;
    }
  }

  private final class IncidentActivityOldSubcomponentFactory implements ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindIncidentActivityOld$app_release.IncidentActivityOldSubcomponent create(IncidentActivityOld instance) {
      Preconditions.checkNotNull(instance);
      return new IncidentActivityOldSubcomponentImpl(instance);
    }
  }

  private final class OfferActivitySubcomponentImpl implements ActivityBindingModule_BindOffer$app_release.OfferActivitySubcomponent {
    private Provider<OfferActivity> arg0Provider;

    private Provider<String> provideOfferIdProvider;

    private Provider<OfferViewModel> provideViewModelProvider;

    private Provider<OfferView> provideActionViewProvider;

    private final OfferActivity arg0;

    private final com.rendatix.driver.offer.ui.offer.OfferModule offerModule;

    private OfferActivitySubcomponentImpl(com.rendatix.driver.offer.ui.offer.OfferModule offerModule,
        OfferActivity arg0) {
      this.arg0 = arg0;
      this.offerModule = offerModule;
      // Must run after the fields above are assigned so the providers it builds can see the module
      // and activity.
      initialize(offerModule, arg0);
    }

    /**
     * Reads the offer straight from the activity through the module on each call, with no caching.
     */
    private DataOffer getNamedDataOffer() {
      return offerModule.provideOffer(arg0);
    }

    private OfferContentView getOfferContentView() {
      // Needs provideViewModelProvider to be set, so it may only run after initialize has
      // finished.
      return OfferModule_ProvideContentViewFactory.provideContentView( offerModule, arg0, provideViewModelProvider.get(), offerControllerProvider.get(), getNamedDataOffer());
    }
  }

  private final class OfferExpandedActivitySubcomponentImpl implements ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent {
    private Provider<OfferExpandedActivity> activityProvider;

    private Provider<String> provideOfferIdProvider;

    private Provider<OfferViewModel> provideViewModelProvider;

    private Provider<OfferView> provideActionViewProvider;

    private final OfferExpandedActivity activity;

    private final OfferExpandedModule offerExpandedModule;

    private OfferExpandedActivitySubcomponentImpl(OfferExpandedModule offerExpandedModule,
        OfferExpandedActivity activity) {
      this.activity = activity;
      this.offerExpandedModule = offerExpandedModule;
      initialize(offerExpandedModule, activity);
    }

    private DataOffer getNamedDataOffer() {
      return OfferExpandedModule_ProvideOfferFactory.provideOffer(offerExpandedModule, activity);
    }

    private OfferExpandedContentView getOfferExpandedContentView() {
      return OfferExpandedModule_ProvideContentViewFactory.provideContentView( offerExpandedModule, activity, getNamedDataOffer());
    }

    private void initialize(final OfferExpandedModule offerExpandedModule,
        OfferExpandedActivity activity) {
      // The activity is wrapped as a provider so the scoped factories below can take it as a
      // dependency like any other binding.
      this.activityProvider = InstanceFactory.create(activity);
      // Not wrapped in DoubleCheck, so the offer id is read from the activity again on each get().
      this.provideOfferIdProvider = OfferExpandedModule_ProvideOfferIdFactory.create( offerExpandedModule, activityProvider);
      // DoubleCheck memoizes, so the view model is built once per subcomponent and both the action
      // view and any later get() share that one instance.
      this.provideViewModelProvider = DoubleCheck.provider(OfferExpandedModule_ProvideViewModelFactory.create( offerExpandedModule, offerUseCaseProvider, provideOfferIdProvider));
      // Built after provideViewModelProvider because the action view factory takes that provider;
      // reversing these two lines would pass a null field.
      this.provideActionViewProvider = DoubleCheck.provider(OfferExpandedModule_ProvideActionViewFactory.create( offerExpandedModule, activityProvider, provideViewModelProvider, offerNavigatorProvider));
    }

    @Override
    public void inject(OfferExpandedActivity activity) {
      injectOfferExpandedActivity(activity);
    }

    private OfferExpandedActivity injectOfferExpandedActivity(OfferExpandedActivity instance) {
      // The action view comes from the memoized provider, so repeated injection into the same
      // subcomponent returns the same view.
      OfferExpandedActivity_MembersInjector.injectActionView(instance, provideActionViewProvider.get());
      // The content view is built fresh on each injection and reads the offer from the activity at
      // that moment, unlike the action view.
      OfferExpandedActivity_MembersInjector.injectContentView(instance, OfferExpandedActivitySubcomponentImpl.this.getOfferExpandedContentView());
      return instance;
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity$app_release.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(new MainActivityModule(), instance);
    }
  }

  private final class OfferExpandedActivitySubcomponentFactory implements ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOfferExpanded$app_release.OfferExpandedActivitySubcomponent create(OfferExpandedActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OfferExpandedActivitySubcomponentImpl(new OfferExpandedModule(), instance);
    }
  }

    private final class OrderCorpActivitySubcomponentImpl implements ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent {
      /**
       * Fills three layers in order: base menu members, then BaseOrderActivity members, then
       * OrderCorpActivity's own; remote config is set at all three levels.
       */
      private OrderCorpActivity injectOrderCorpActivity(OrderCorpActivity instance) {
        com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper( networkModule));
        com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
        com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectFcmWrapper(instance, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule));
        com.rendatix.driverapp.legacy.base.BaseMenuActivity_MembersInjector.injectDriverStore(instance, driverStoreProvider.get()  );
        com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper( networkModule));
        com.rendatix.driverapp.legacy.base.BaseOrderActivity_MembersInjector.injectErrorNavigator(instance, DaggerAppComponent.this.getErrorNavigator());
        // The activity receives the dispatching injector that its fragments use to find the
        // fragment subcomponents declared below.
        com.rendatix.driverapp.legacy.activity.OrderCorpActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        com.rendatix.driverapp.legacy.activity.OrderCorpActivity_MembersInjector.injectFireBaseRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
        return instance;
      }

        private final class OrderCurrentPointCorpFragmentSubcomponentImpl implements OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent {
          private OrderCurrentPointCorpFragmentSubcomponentImpl(OrderCurrentPointCorpFragment instance) {}

          private LocationWrapper getLocationWrapper() {
            // The location wrapper is built from the application context, not the activity, so it
            // does not hold the fragment's host.
            return new LocationWrapper(application);
          }

          /**
           * A new calculator and location wrapper are created for each fragment injection.
           */
          private DistanceCalculatorService getDistanceCalculatorService() {
            return new DistanceCalculatorService(getLocationWrapper());
          }

          @Override
          public void inject(OrderCurrentPointCorpFragment fragment) {
            injectOrderCurrentPointCorpFragment(fragment);
          }

          private OrderCurrentPointCorpFragment injectOrderCurrentPointCorpFragment(OrderCurrentPointCorpFragment instance) {
            OrderCurrentPointCorpFragment_MembersInjector.injectDistanceCalculatorService(instance, getDistanceCalculatorService());
            OrderCurrentPointCorpFragment_MembersInjector.injectRemoteConfigWrapper(instance, NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
            return instance;
          }
        }

          private final class OrderCurrentPointCorpFragmentSubcomponentFactory implements OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent.Factory {
            @Override
            public OrderCorpFragmentProvider_ProvideCorpCurrentPoint$app_release.OrderCurrentPointCorpFragmentSubcomponent create(OrderCurrentPointCorpFragment instance) {
              Preconditions.checkNotNull(instance);
              return new OrderCurrentPointCorpFragmentSubcomponentImpl(instance);
            }
          }

      private final class OrderDetailsFragmentSubcomponentImpl implements OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent {
        private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment instance) {}

        @Override
        public void inject(OrderDetailsFragment fragment) {}
      }

        private final class OrderDetailsFragmentSubcomponentFactory implements OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent.Factory {
          @Override
          public OrderCorpFragmentProvider_ProvideOrderDetails$app_release.OrderDetailsFragmentSubcomponent create(OrderDetailsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new OrderDetailsFragmentSubcomponentImpl(instance);
          }
        }

    private final class OrderMapFragmentSubcomponentImpl implements OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent {
      private OrderMapFragmentSubcomponentImpl(OrderMapFragment instance) {}

      @Override
      public void inject(OrderMapFragment fragment) {}
    }

      private final class OrderMapFragmentSubcomponentFactory implements OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent.Factory {
        @Override
        public OrderCorpFragmentProvider_ProvideOrderMap$app_release.OrderMapFragmentSubcomponent create(OrderMapFragment instance) {
          Preconditions.checkNotNull(instance);
          return new OrderMapFragmentSubcomponentImpl(instance);
        }
      }
    }

  private final class OrderCorpActivitySubcomponentFactory implements ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOrderCorpActivity$app_release.OrderCorpActivitySubcomponent create(OrderCorpActivity instance) {
      Preconditions.checkNotNull(instance);
      // The instance is null-checked here and then dropped.
      return new OrderCorpActivitySubcomponentImpl(instance);
    }
  }
}
