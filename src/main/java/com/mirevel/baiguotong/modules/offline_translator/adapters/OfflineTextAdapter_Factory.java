/*
 * Supplies OfflineTextAdapter instances to Dagger. The factory is a single shared object that
 * InstanceHolder builds on first use of create, and get delegates to newInstance, which builds a
 * fresh adapter with no arguments.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters;

import dagger.internal.Factory;

public final class OfflineTextAdapter_Factory implements Factory<OfflineTextAdapter> {
  @Override
  public OfflineTextAdapter get() {
    return newInstance();
  }

  public static OfflineTextAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineTextAdapter newInstance() {
    return new OfflineTextAdapter();
  }

  private static final class InstanceHolder {
    private static final OfflineTextAdapter_Factory INSTANCE = new OfflineTextAdapter_Factory();
  }
}
