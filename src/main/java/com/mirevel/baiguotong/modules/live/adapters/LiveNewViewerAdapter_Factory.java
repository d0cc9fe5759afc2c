/*
 * Dagger factory that hands out one shared factory instance but builds a new LiveNewViewerAdapter,
 * with no arguments, on each get call.
 */
package com.mirevel.baiguotong.modules.live.adapters;

import dagger.internal.Factory;

public final class LiveNewViewerAdapter_Factory implements Factory<LiveNewViewerAdapter> {
  @Override
  public LiveNewViewerAdapter get() {
    return newInstance();
  }

  public static LiveNewViewerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveNewViewerAdapter newInstance() {
    return new LiveNewViewerAdapter();
  }

  /**
   * The holder class delays creating the shared factory until create first uses it.
   */
  private static final class InstanceHolder {
    private static final LiveNewViewerAdapter_Factory INSTANCE = new LiveNewViewerAdapter_Factory();
  }
}
