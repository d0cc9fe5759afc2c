/*
 * Dagger factory that constructs a new HistoryListAdapter for each get() call. The factory itself
 * is a single instance held by the nested InstanceHolder and returned from create().
 */
package com.mirevel.baiguotong.modules.me.adapter;

import dagger.internal.Factory;

public final class HistoryListAdapter_Factory implements Factory<HistoryListAdapter> {
  @Override
  public HistoryListAdapter get() {
    return newInstance();
  }

  public static HistoryListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryListAdapter newInstance() {
    return new HistoryListAdapter();
  }

  private static final class InstanceHolder {
    private static final HistoryListAdapter_Factory INSTANCE = new HistoryListAdapter_Factory();
  }
}
