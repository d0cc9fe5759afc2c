/*
 * Sets the wifiAdapter field of a WlanSettingActivity from a stored provider; create and the
 * constructor only keep the provider, and the injection itself happens in injectMembers.
 */
package com.mirevel.baiguotong.modules.glass.view;

import com.mirevel.baiguotong.modules.glass.adapter.WifiAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanSettingActivity_MembersInjector implements MembersInjector<WlanSettingActivity> {
  private final Provider<WifiAdapter> wifiAdapterProvider;

  public WlanSettingActivity_MembersInjector(Provider<WifiAdapter> wifiAdapterProvider) {
    this.wifiAdapterProvider = wifiAdapterProvider;
  }

  public static MembersInjector<WlanSettingActivity> create(
      Provider<WifiAdapter> wifiAdapterProvider) {
    return new WlanSettingActivity_MembersInjector(wifiAdapterProvider);
  }

  @Override
  public void injectMembers(WlanSettingActivity instance) {
    injectWifiAdapter(instance, wifiAdapterProvider.get());
  }

  /**
   * Static, so it can also be called directly with an adapter, skipping the provider.
   */
  public static void injectWifiAdapter(WlanSettingActivity instance, WifiAdapter wifiAdapter) {
    instance.wifiAdapter = wifiAdapter;
  }
}
