/*
 * Supplies OfflineLanAdapter instances to Dagger. create returns a single shared factory, which
 * InstanceHolder builds on first access, and each get or newInstance call makes a new adapter with
 * no arguments.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters;

import dagger.internal.Factory;

public final class OfflineLanAdapter_Factory implements Factory<OfflineLanAdapter> {
  @Override
  public OfflineLanAdapter get() {
    return newInstance();
  }

  public static OfflineLanAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineLanAdapter newInstance() {
    return new OfflineLanAdapter();
  }

  private static final class InstanceHolder {
    private static final OfflineLanAdapter_Factory INSTANCE = new OfflineLanAdapter_Factory();
  }
}
