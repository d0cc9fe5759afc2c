/*
 * Supplies OfflineMenuAdapter instances to Dagger. create always returns the one factory that
 * InstanceHolder builds on first access, while every get call creates a separate
 * OfflineMenuAdapter with no arguments.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters;

import dagger.internal.Factory;

public final class OfflineMenuAdapter_Factory implements Factory<OfflineMenuAdapter> {
  @Override
  public OfflineMenuAdapter get() {
    return newInstance();
  }

  public static OfflineMenuAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineMenuAdapter newInstance() {
    return new OfflineMenuAdapter();
  }

  private static final class InstanceHolder {
    private static final OfflineMenuAdapter_Factory INSTANCE = new OfflineMenuAdapter_Factory();
  }
}
