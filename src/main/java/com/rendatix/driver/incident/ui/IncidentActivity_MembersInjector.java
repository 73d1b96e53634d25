/*
 * Fills three fields of an existing IncidentActivity: the view model, the status update handler
 * and the remote config wrapper. injectMembers fetches each value from its own Provider and
 * assigns them in a fixed order, view model first. Each static inject method sets one field and
 * can be called on its own with a value obtained elsewhere. Because the fields are assigned
 * directly, they must be reachable from this package, and the activity must already exist before
 * injection.
 */
package com.rendatix.driver.incident.ui;

import com.rendatix.driver.base.data.network.remoteconfig.FireBaseRemoteConfigWrapper;
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentActivity_MembersInjector implements MembersInjector<IncidentActivity> {
  private final Provider<IncidentViewModel> viewModelProvider;

  private final Provider<IncidentStatusUpdateHandler> updateHandlerProvider;

  private final Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider;

  public IncidentActivity_MembersInjector(Provider<IncidentViewModel> viewModelProvider,
      Provider<IncidentStatusUpdateHandler> updateHandlerProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.updateHandlerProvider = updateHandlerProvider;
    this.fireBaseRemoteConfigWrapperProvider = fireBaseRemoteConfigWrapperProvider;
  }

  public static MembersInjector<IncidentActivity> create(
      Provider<IncidentViewModel> viewModelProvider,
      Provider<IncidentStatusUpdateHandler> updateHandlerProvider,
      Provider<FireBaseRemoteConfigWrapper> fireBaseRemoteConfigWrapperProvider) {
    return new IncidentActivity_MembersInjector(viewModelProvider, updateHandlerProvider, fireBaseRemoteConfigWrapperProvider);
  }

  @Override
  public void injectMembers(IncidentActivity instance) {
    // Each provider's get() runs once per injection, in this order. If an earlier get() throws,
    // the later fields stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectUpdateHandler(instance, updateHandlerProvider.get());
    injectFireBaseRemoteConfigWrapper(instance, fireBaseRemoteConfigWrapperProvider.get());
  }

  public static void injectViewModel(IncidentActivity instance, IncidentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectUpdateHandler(IncidentActivity instance,
      IncidentStatusUpdateHandler updateHandler) {
    instance.updateHandler = updateHandler;
  }

  public static void injectFireBaseRemoteConfigWrapper(IncidentActivity instance,
      FireBaseRemoteConfigWrapper fireBaseRemoteConfigWrapper) {
    instance.fireBaseRemoteConfigWrapper = fireBaseRemoteConfigWrapper;
  }
}
