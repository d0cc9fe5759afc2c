/*
 * Fills the deviceItemAdapter field of a MyDeviceActivity: the injector keeps a provider, and
 * injectMembers asks it for an adapter and hands that adapter to the static setter.
 */
package com.mirevel.baiguotong.modules.glass.view;

import com.mirevel.baiguotong.modules.glass.adapter.DeviceItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDeviceActivity_MembersInjector implements MembersInjector<MyDeviceActivity> {
  private final Provider<DeviceItemAdapter> deviceItemAdapterProvider;

  public MyDeviceActivity_MembersInjector(Provider<DeviceItemAdapter> deviceItemAdapterProvider) {
    this.deviceItemAdapterProvider = deviceItemAdapterProvider;
  }

  public static MembersInjector<MyDeviceActivity> create(
      Provider<DeviceItemAdapter> deviceItemAdapterProvider) {
    return new MyDeviceActivity_MembersInjector(deviceItemAdapterProvider);
  }

  @Override
  public void injectMembers(MyDeviceActivity instance) {
    // The provider is called on every injection, so each activity gets whatever the provider
    // yields at that moment.
    injectDeviceItemAdapter(instance, deviceItemAdapterProvider.get());
  }

  public static void injectDeviceItemAdapter(MyDeviceActivity instance,
      DeviceItemAdapter deviceItemAdapter) {
    instance.deviceItemAdapter = deviceItemAdapter;
  }
}
