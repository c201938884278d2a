/*
 * Builds SdkViewModel instances for injection. Each call to get pulls an EventBus from the stored
 * provider and passes it to newInstance, so every get yields a new view model.
 */
package com.pribelia.full.ui.sdk;

import com.pribelia.base.chat.coroutine.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkViewModel_Factory implements Factory<SdkViewModel> {
  private final Provider<EventBus> eventBusDataProvider;

  public SdkViewModel_Factory(Provider<EventBus> eventBusDataProvider) {
    this.eventBusDataProvider = eventBusDataProvider;
  }

  @Override
  public SdkViewModel get() {
    return newInstance(eventBusDataProvider.get());
  }

  public static SdkViewModel_Factory create(Provider<EventBus> eventBusDataProvider) {
    return new SdkViewModel_Factory(eventBusDataProvider);
  }

  public static SdkViewModel newInstance(EventBus eventBusData) {
    return new SdkViewModel(eventBusData);
  }
}
