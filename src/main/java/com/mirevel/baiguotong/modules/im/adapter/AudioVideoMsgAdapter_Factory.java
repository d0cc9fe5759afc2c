/*
 * Supplies AudioVideoMsgAdapter instances to Dagger. get builds a new adapter on every call
 * through newInstance, while create returns one shared factory held by a lazily loaded holder
 * class.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import dagger.internal.Factory;

public final class AudioVideoMsgAdapter_Factory implements Factory<AudioVideoMsgAdapter> {
  @Override
  public AudioVideoMsgAdapter get() {
    return newInstance();
  }

  public static AudioVideoMsgAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioVideoMsgAdapter newInstance() {
    return new AudioVideoMsgAdapter();
  }

  private static final class InstanceHolder {
    private static final AudioVideoMsgAdapter_Factory INSTANCE = new AudioVideoMsgAdapter_Factory();
  }
}
