package com.rendatix.driverapp.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import com.rendatix.driver.base.data.push.PushHandler;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.ui.screen.modulenavigation.ModuleNavigation;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driver.incident.data.IncidentRestClientInterface;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler;
import com.rendatix.driver.login.data.LoginCache;
import com.rendatix.driver.offer.data.OfferNavigator;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.util.push.PushNotificationManager;
import com.rendatix.driverapp.util.push.PushNotificationManager_Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Application-wide dependency graph. Provider fields are resolved on each get(); plain helpers
 * build a fresh object on every call, so nothing here is shared unless its provider shares it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IncidentStatusUpdateHandler> incidentStatusUpdateHandlerProvider;

  private Provider<OfferUseCase> offerUseCaseProvider;

  private Provider<DriverStore> driverStoreProvider;

  private Provider<OfferNavigator> offerNavigatorProvider;

  private Provider<Retrofit> provideRestClientProvider;

  private final NetworkModule networkModule;

  private final Application application;

  private final DeeplinkModule deeplinkModule;

  private final CacheModule cacheModule;

  private final PushModule pushModule;

  private final NetworkRestModule networkRestModule;

  /**
   * Shared preferences are looked up from the application on each call; nothing is held by this
   * component.
   */
  private SharedPreferences getSharedPreferences() {
    return ApplicationModule_ProvideSharedPreferenceFactory.provideSharedPreference(application);
  }

  private ModuleNavigation getNamedModuleNavigation() {
    return DeeplinkModule_ProvideHomeNavigationFactory.provideHomeNavigation(deeplinkModule, application);
  }

  private LoginCache getLoginCache() {
    return CacheModule_ProvideLoginCacheFactory.provideLoginCache(cacheModule, application);
  }

  private NotificationManager getNotificationManager() {
    return PushModule_ProvideNotificationManagerFactory.provideNotificationManager(pushModule, application);
  }

  /**
   * The driver store comes from its provider, so this must not be called before
   * driverStoreProvider is assigned, or get() fails on a null field.
   */
  private PushNotificationManager getPushNotificationManager() {
    // Every call builds a new PushNotificationManager and runs member injection on it. Handlers
    // created by separate helpers therefore never share one manager instance.
    return injectPushNotificationManager(PushNotificationManager_Factory.newInstance(application, getNotificationManager(), driverStoreProvider.get()));
  }

  private PushHandler<?> getProvideDocsPushHandler() {
    return PushModule_ProvideDocsPushHandlerFactory.provideDocsPushHandler(pushModule, getPushNotificationManager(), application);
  }

  private PushHandler<?> getProvideNewsPushHandler() {
    return PushModule_ProvideNewsPushHandlerFactory.provideNewsPushHandler(pushModule, getPushNotificationManager(), application);
  }

  private PushHandler<?> getProvideNotificationPushHandler() {
    return PushModule_ProvideNotificationPushHandlerFactory.provideNotificationPushHandler(pushModule, getPushNotificationManager(), application);
  }

  /**
   * Unlike most handlers, settings pushes get no PushNotificationManager, only the application.
   */
  private PushHandler<?> getProvideSettingsPushHandler() {
    return PushModule_ProvideSettingsPushHandlerFactory.provideSettingsPushHandler(pushModule, application);
  }

  private PushHandler<?> getProvideStatementPushHandler() {
    return PushModule_ProvideStatementPushHandlerFactory.provideStatementPushHandler(pushModule, getPushNotificationManager(), application);
  }

  /**
   * Offer push events and offer pushes both take the same offerUseCaseProvider; whether they get
   * one instance depends on how that provider is scoped.
   */
  private PushHandler<?> getProvideOfferPushEventHandler() {
    return PushModule_ProvideOfferPushEventHandlerFactory.provideOfferPushEventHandler(pushModule, offerUseCaseProvider.get());
  }

  /**
   * Needs both driverStoreProvider and offerNavigatorProvider set before use; either being
   * unassigned fails on get().
   */
  private PushHandler<?> getProvideOrderPushHandler() {
    return PushModule_ProvideOrderPushHandlerFactory.provideOrderPushHandler(pushModule, driverStoreProvider.get(), offerNavigatorProvider.get());
  }

  private PushHandler<?> getProvideOfferPushHandler() {
    return PushModule_ProvideOfferPushHandlerFactory.provideOfferPushHandler(pushModule, offerUseCaseProvider.get());
  }

  /**
   * Couples incident pushes to the incident status handler, so changes to that handler's provider
   * affect push processing too.
   */
  private PushHandler<?> getProvideDriverIncidentPushHandler() {
    return PushModule_ProvideDriverIncidentPushHandlerFactory.provideDriverIncidentPushHandler(pushModule, getPushNotificationManager(), incidentStatusUpdateHandlerProvider.get());
  }

  private PushHandler<?> getProvideOfferUpdatePushHandler() {
    return PushModule_ProvideOfferUpdatePushHandlerFactory.provideOfferUpdatePushHandler(pushModule, application);
  }

  private PushHandler<?> getProvideOfferUpdatePushRequestHandler() {
    return PushModule_ProvideOfferUpdatePushRequestHandlerFactory.provideOfferUpdatePushRequestHandler(pushModule, application);
  }

  private PushHandler<?> getProvideDriverActivationHandler() {
    return PushModule_ProvideDriverActivationHandlerFactory.provideDriverActivationHandler(pushModule, getPushNotificationManager());
  }

  private PushHandler<?> getProvideDriverWentOnQueueHandler() {
    return PushModule_ProvideDriverWentOnQueueHandlerFactory.provideDriverWentOnQueueHandler(pushModule, getPushNotificationManager(), driverStoreProvider.get());
  }

  private PushHandler<?> getProvideSimpleNotificationPushHandler() {
    return PushModule_ProvideSimpleNotificationPushHandlerFactory.provideSimpleNotificationPushHandler(pushModule, getPushNotificationManager(), application);
  }

  /**
   * A new SystemData wraps the application each time it is requested.
   */
  private SystemData getSystemData() {
    return new SystemData(application);
  }

  /**
   * The FCM and remote-config wrappers are requested from the network module on each call here,
   * not cached by this component.
   */
  private ErrorNavigator getErrorNavigator() {
    return new ErrorNavigator(application, NetworkModule_ProvideFCMWrapperFactory.provideFCMWrapper(networkModule), driverStoreProvider.get(), NetworkModule_ProvideFirebaseRemoteWrapperFactory.provideFirebaseRemoteWrapper(networkModule));
  }

  /**
   * Depends on the shared Retrofit provider; the incident client is built from whatever base
   * configuration that Retrofit carries.
   */
  private IncidentRestClientInterface getIncidentRestClientInterface() {
    return NetworkRestModule_ProvideIncidentRetrofitClientFactory.provideIncidentRetrofitClient(networkRestModule, provideRestClientProvider.get());
  }

  /**
   * Second ModuleNavigation source, for transfer payment; kept apart from the home navigation so
   * callers needing a named binding get the right one.
   */
  private ModuleNavigation getNamedModuleNavigation2() {
    return DeeplinkModule_ProvideTransferPaymentNavigationFactory.provideTransferPaymentNavigation(deeplinkModule, application);
  }

}
