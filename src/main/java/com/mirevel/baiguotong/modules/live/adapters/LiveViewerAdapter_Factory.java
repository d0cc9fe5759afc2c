/*
 * Dagger factory that hands out one shared factory instance but builds a new LiveViewerAdapter,
 * with no arguments, on each get call.
 */
package com.mirevel.baiguotong.modules.live.adapters;

import dagger.internal.Factory;

public final class LiveViewerAdapter_Factory implements Factory<LiveViewerAdapter> {
  @Override
  public LiveViewerAdapter get() {
    return newInstance();
  }

  public static LiveViewerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveViewerAdapter newInstance() {
    return new LiveViewerAdapter();
  }

  /**
   * The holder class delays creating the shared factory until create first uses it.
   */
  private static final class InstanceHolder {
    private static final LiveViewerAdapter_Factory INSTANCE = new LiveViewerAdapter_Factory();
  }
}
