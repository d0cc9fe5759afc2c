/*
 * Supplies ARHistoryAdapter instances through its no-argument constructor. create always returns
 * one shared factory, and get and newInstance build a new adapter on every call.
 */
package com.mirevel.baiguotong.modules.me.ar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ARHistoryAdapter_Factory implements Factory<ARHistoryAdapter> {
  @Override
  public ARHistoryAdapter get() {
    return newInstance();
  }

  public static ARHistoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ARHistoryAdapter newInstance() {
    return new ARHistoryAdapter();
  }

  // The holder class delays building the shared factory until create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final ARHistoryAdapter_Factory INSTANCE = new ARHistoryAdapter_Factory();
  }
}
