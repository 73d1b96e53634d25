/*
 * Fills the four injectable fields of a CheckpointWorker from Dagger providers. The constructor,
 * or the static create factory, stores one Provider per dependency. Each injectMembers call then
 * asks every provider for a value with get() and hands it to a static setter that writes the
 * matching field directly. The setters are public and static, so a caller that already holds
 * instances can set one field without any provider.
 */
package com.rendatix.driverapp.data.worker.checkpoint;

import com.rendatix.driver.base.data.LocationWrapper;
import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.usecase.CheckPointUseCase;
import com.rendatix.driverapp.data.usecase.OrderUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckpointWorker_MembersInjector implements
    MembersInjector<CheckpointWorker> {
  /**
   * Each provider below is read only inside injectMembers, never at construction, so a value is
   * resolved at injection time rather than when this injector is built.
   */
  private final Provider<CheckPointUseCase> checkPointUseCaseProvider;

  private final Provider<OrderUseCase> orderUseCaseProvider;

  private final Provider<LocationWrapper> locationWrapperProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public CheckpointWorker_MembersInjector(
      Provider<CheckPointUseCase> checkPointUseCaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<LocationWrapper> locationWrapperProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.checkPointUseCaseProvider = checkPointUseCaseProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.locationWrapperProvider = locationWrapperProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  /**
   * Gives the same result as the constructor and takes the providers in the same order; swapping
   * two arguments of the same type would compile but inject the wrong source.
   */
  public static MembersInjector<CheckpointWorker> create(
      Provider<CheckPointUseCase> checkPointUseCaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<LocationWrapper> locationWrapperProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new CheckpointWorker_MembersInjector(
        checkPointUseCaseProvider, orderUseCaseProvider, locationWrapperProvider, remoteConfigWrapperProvider);
  }

  /**
   * Fields are set in a fixed order: check-point use case, order use case, location wrapper,
   * remote config wrapper. Whether get() returns a shared or a fresh instance depends on the scope
   * of the provider's binding, not on this code.
   */
  @Override
  public void injectMembers(CheckpointWorker instance) {
    injectCheckPointUseCase(instance, checkPointUseCaseProvider.get());
    injectOrderUseCase(instance, orderUseCaseProvider.get());
    injectLocationWrapper(instance, locationWrapperProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }

  public static void injectCheckPointUseCase(
      CheckpointWorker instance, CheckPointUseCase checkPointUseCase) {
    // The direct field write compiles only while the worker's field is not private, so making it
    // private breaks this injector.
    instance.checkPointUseCase = checkPointUseCase;
  }

  public static void injectOrderUseCase(CheckpointWorker instance, OrderUseCase orderUseCase) {
    instance.orderUseCase = orderUseCase;
  }

  public static void injectLocationWrapper(
      CheckpointWorker instance, LocationWrapper locationWrapper) {
    instance.locationWrapper = locationWrapper;
  }

  public static void injectRemoteConfigWrapper(CheckpointWorker instance, FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
