/*
 * Dagger factory returning a new CheckListInfoAdapter on every get() call. A single factory
 * instance lives in the InstanceHolder class and is returned by create().
 */
package com.mirevel.baiguotong.modules.me.adapter;

import dagger.internal.Factory;

public final class CheckListInfoAdapter_Factory implements Factory<CheckListInfoAdapter> {
  @Override
  public CheckListInfoAdapter get() {
    return newInstance();
  }

  public static CheckListInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckListInfoAdapter newInstance() {
    return new CheckListInfoAdapter();
  }

  private static final class InstanceHolder {
    private static final CheckListInfoAdapter_Factory INSTANCE = new CheckListInfoAdapter_Factory();
  }
}
