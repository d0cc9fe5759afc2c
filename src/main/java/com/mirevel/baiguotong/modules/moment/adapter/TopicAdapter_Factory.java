/*
 * Dagger factory for TopicAdapter: get() delegates to newInstance(), which builds a new adapter
 * each time, and create() returns the shared factory held by the lazily loaded holder class.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class TopicAdapter_Factory implements Factory<TopicAdapter> {
  @Override
  public TopicAdapter get() {
    return newInstance();
  }

  public static TopicAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TopicAdapter newInstance() {
    return new TopicAdapter();
  }

  private static final class InstanceHolder {
    private static final TopicAdapter_Factory INSTANCE = new TopicAdapter_Factory();
  }
}
