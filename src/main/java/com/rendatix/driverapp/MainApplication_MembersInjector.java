/*
 * Fills MainApplication's injected fields. Each instance keeps one provider per dependency, and
 * injectMembers asks every provider for a value and assigns it. It sets the android injector that
 * DaggerApplication itself holds first, then the four fields MainApplication declares. The static
 * single-field methods can also be called on their own to set one dependency.
 */
package com.rendatix.driverapp;

import android.content.SharedPreferences;
import androidx.work.CoroutineWorker;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.base.data.store.DriverStore;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  /**
   * Dispatching injector that DaggerApplication uses to inject activities, fragments and other
   * framework types registered in the graph.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DriverStore> driverStoreProvider;

  /**
   * A second dispatcher, typed to CoroutineWorker and kept apart from the general one, so workers
   * are looked up in their own map.
   */
  private final Provider<DispatchingAndroidInjector<CoroutineWorker>> workerDispatchingAndroidInjectorProvider;

  public MainApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<DispatchingAndroidInjector<CoroutineWorker>> workerDispatchingAndroidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.workerDispatchingAndroidInjectorProvider = workerDispatchingAndroidInjectorProvider;
  }

  /**
   * Stores the providers without calling any of them; nothing is built until injectMembers runs.
   */
  public static MembersInjector<MainApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FireBaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<DispatchingAndroidInjector<CoroutineWorker>> workerDispatchingAndroidInjectorProvider) {
    return new MainApplication_MembersInjector(androidInjectorProvider, firebaseRemoteConfigWrapperProvider, sharedPreferencesProvider, driverStoreProvider, workerDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Each provider's get() runs on every call, so unscoped bindings give a fresh object per
    // injection. The android injector goes through DaggerApplication_MembersInjector because that
    // field belongs to the superclass.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These assignments are independent of one another. Each writes straight to a MainApplication
    // field, which therefore has to be accessible from this class.
    injectFirebaseRemoteConfigWrapper(instance, firebaseRemoteConfigWrapperProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDriverStore(instance, driverStoreProvider.get());
    injectWorkerDispatchingAndroidInjector(instance, workerDispatchingAndroidInjectorProvider.get());
  }

  public static void injectFirebaseRemoteConfigWrapper(MainApplication instance,
      FireBaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    instance.firebaseRemoteConfigWrapper = firebaseRemoteConfigWrapper;
  }

  public static void injectSharedPreferences(MainApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectDriverStore(MainApplication instance, DriverStore driverStore) {
    instance.driverStore = driverStore;
  }

  public static void injectWorkerDispatchingAndroidInjector(MainApplication instance,
      DispatchingAndroidInjector<CoroutineWorker> workerDispatchingAndroidInjector) {
    instance.workerDispatchingAndroidInjector = workerDispatchingAndroidInjector;
  }
}
