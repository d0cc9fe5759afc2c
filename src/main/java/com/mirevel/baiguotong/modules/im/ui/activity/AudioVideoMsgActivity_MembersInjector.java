/*
 * Sets AudioVideoMsgActivity's adapter field from a Provider. injectMembers asks the provider for
 * an adapter on each call, so whether activities share one adapter depends on how the provider is
 * bound. injectAdapter can also be called directly with a ready adapter.
 */
package com.mirevel.baiguotong.modules.im.ui.activity;

import com.mirevel.baiguotong.modules.im.adapter.AudioVideoMsgAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioVideoMsgActivity_MembersInjector implements MembersInjector<AudioVideoMsgActivity> {
  private final Provider<AudioVideoMsgAdapter> adapterProvider;

  public AudioVideoMsgActivity_MembersInjector(Provider<AudioVideoMsgAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AudioVideoMsgActivity> create(
      Provider<AudioVideoMsgAdapter> adapterProvider) {
    return new AudioVideoMsgActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AudioVideoMsgActivity instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AudioVideoMsgActivity instance, AudioVideoMsgAdapter adapter) {
    instance.adapter = adapter;
  }
}
