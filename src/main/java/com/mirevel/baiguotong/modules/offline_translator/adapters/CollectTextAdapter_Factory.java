/*
 * Supplies CollectTextAdapter instances to Dagger. create hands back one shared factory, which
 * InstanceHolder builds on first use, and each get call constructs a fresh adapter with no
 * arguments.
 */
package com.mirevel.baiguotong.modules.offline_translator.adapters;

import dagger.internal.Factory;

public final class CollectTextAdapter_Factory implements Factory<CollectTextAdapter> {
  @Override
  public CollectTextAdapter get() {
    return newInstance();
  }

  public static CollectTextAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectTextAdapter newInstance() {
    return new CollectTextAdapter();
  }

  private static final class InstanceHolder {
    private static final CollectTextAdapter_Factory INSTANCE = new CollectTextAdapter_Factory();
  }
}
