/*
 * Sets a TaskWorker's task use case and remote-config wrapper from Dagger providers stored by the
 * constructor or create. injectMembers resolves both providers on every call and passes each value
 * to a public static setter that writes the field directly.
 */
package com.rendatix.driverapp.data.worker.task;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driverapp.data.usecase.TaskUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskWorker_MembersInjector implements
    MembersInjector<TaskWorker> {
  private final Provider<TaskUseCase> taskUseCaseProvider;

  private final Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider;

  public TaskWorker_MembersInjector(
      Provider<TaskUseCase> taskUseCaseProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    this.taskUseCaseProvider = taskUseCaseProvider;
    this.remoteConfigWrapperProvider = remoteConfigWrapperProvider;
  }

  public static MembersInjector<TaskWorker> create(
      Provider<TaskUseCase> taskUseCaseProvider,
      Provider<FireBaseRemoteConfigWrapper> remoteConfigWrapperProvider) {
    return new TaskWorker_MembersInjector(taskUseCaseProvider, remoteConfigWrapperProvider);
  }

  /**
   * The use case is set first, then the wrapper. A provider that throws from get() leaves any
   * later field unset on that worker.
   */
  @Override
  public void injectMembers(TaskWorker instance) {
    injectTaskUseCase(instance, taskUseCaseProvider.get());
    injectRemoteConfigWrapper(instance, remoteConfigWrapperProvider.get());
  }

  /**
   * The setter reaches the worker's field directly, so that field must stay visible to classes in
   * this package.
   */
  public static void injectTaskUseCase(TaskWorker instance, TaskUseCase taskUseCase) {
    instance.taskUseCase = taskUseCase;
  }

  public static void injectRemoteConfigWrapper(TaskWorker instance, FireBaseRemoteConfigWrapper remoteConfigWrapper) {
    instance.remoteConfigWrapper = remoteConfigWrapper;
  }
}
