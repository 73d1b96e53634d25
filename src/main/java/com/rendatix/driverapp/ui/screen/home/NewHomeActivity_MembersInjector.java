/*
 * Injects seven fields into NewHomeActivity: remote config wrapper, error navigator, Wootric
 * wrapper, driver store, driver use case, system data and an OfferUseCase. The constructor and
 * create only keep one provider per field. injectMembers reads every provider once and writes the
 * matching field through its static setter. Those setters can also be called on their own to set
 * one field without touching the others.
 */
package com.rendatix.driverapp.ui.screen.home;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;
import com.rendatix.driver.base.report.WootricWrapper;
import com.rendatix.driver.base.util.SystemData;
import com.rendatix.driver.offer.data.OfferUseCase;
import com.rendatix.driverapp.data.apollo.ErrorNavigator;
import com.rendatix.driverapp.data.usecase.driver.DriverUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeActivity_MembersInjector implements MembersInjector<NewHomeActivity> {
  /**
   * Each of the seven providers below is read only during injectMembers, never at construction.
   */
  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  private final Provider<ErrorNavigator> errorNavigatorProvider;

  private final Provider<WootricWrapper> wootricWrapperProvider;

  private final Provider<DriverStore> driverStoreProvider;

  private final Provider<DriverUseCase> driverUseCaseProvider;

  private final Provider<SystemData> systemDataProvider;

  /**
   * Feeds the field named useCase, which holds an OfferUseCase rather than the DriverUseCase
   * stored separately.
   */
  private final Provider<OfferUseCase> useCaseProvider;

  /**
   * Providers are stored exactly as given. A null provider fails only when injectMembers calls
   * get() on it.
   */
  public NewHomeActivity_MembersInjector(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider,
      Provider<WootricWrapper> wootricWrapperProvider, Provider<DriverStore> driverStoreProvider,
      Provider<DriverUseCase> driverUseCaseProvider, Provider<SystemData> systemDataProvider,
      Provider<OfferUseCase> useCaseProvider) {
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
    this.errorNavigatorProvider = errorNavigatorProvider;
    this.wootricWrapperProvider = wootricWrapperProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.driverUseCaseProvider = driverUseCaseProvider;
    this.systemDataProvider = systemDataProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<NewHomeActivity> create(
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<ErrorNavigator> errorNavigatorProvider,
      Provider<WootricWrapper> wootricWrapperProvider, Provider<DriverStore> driverStoreProvider,
      Provider<DriverUseCase> driverUseCaseProvider, Provider<SystemData> systemDataProvider,
      Provider<OfferUseCase> useCaseProvider) {
    return new NewHomeActivity_MembersInjector(firebaseRemoteConfigWrapperProvider, errorNavigatorProvider, wootricWrapperProvider, driverStoreProvider, driverUseCaseProvider, systemDataProvider, useCaseProvider);
  }

  /**
   * Fields are assigned one by one in declaration order. If, say, the driver store provider
   * throws, the first three fields are set and the last four stay unset.
   */
  @Override
  public void injectMembers(NewHomeActivity instance) {
    injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
    injectErrorNavigator(instance, errorNavigatorProvider.get());
    injectWootricWrapper(instance, wootricWrapperProvider.get());
    injectDriverStore(instance, driverStoreProvider.get());
    injectDriverUseCase(instance, driverUseCaseProvider.get());
    injectSystemData(instance, systemDataProvider.get());
    // The OfferUseCase goes into useCase last, after driverUseCase has already been set.
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Each static setter is a single field write with no null check, so passing null leaves that
   * field null.
   */
  public static void injectFirebaseRemoteConfigWrapper(NewHomeActivity instance,
      FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    instance.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper;
  }

  public static void injectErrorNavigator(NewHomeActivity instance,
      ErrorNavigator errorNavigator) {
    instance.errorNavigator = errorNavigator;
  }

  public static void injectWootricWrapper(NewHomeActivity instance,
      WootricWrapper wootricWrapper) {
    instance.wootricWrapper = wootricWrapper;
  }

  /**
   * The field must be non-private and visible from this package for this assignment to compile.
   */
  public static void injectDriverStore(NewHomeActivity instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }

  public static void injectDriverUseCase(NewHomeActivity instance,
      DriverUseCase driverUseCase) {
    instance.driverUseCase = driverUseCase;
  }

  public static void injectSystemData(NewHomeActivity instance, SystemData systemData) {
    instance.systemData = systemData;
  }

  /**
   * Writes the OfferUseCase into the field named useCase. The DriverUseCase lives in the separate
   * driverUseCase field.
   */
  public static void injectUseCase(NewHomeActivity instance, OfferUseCase useCase) {
    instance.useCase = useCase;
  }
}
