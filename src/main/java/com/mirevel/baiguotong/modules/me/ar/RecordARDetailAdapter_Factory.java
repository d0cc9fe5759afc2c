/*
 * Supplies RecordARDetailAdapter instances through its no-argument constructor. create always
 * returns a single shared factory, while get and newInstance each construct a new adapter.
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
public final class RecordARDetailAdapter_Factory implements Factory<RecordARDetailAdapter> {
  @Override
  public RecordARDetailAdapter get() {
    return newInstance();
  }

  public static RecordARDetailAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordARDetailAdapter newInstance() {
    return new RecordARDetailAdapter();
  }

  // The holder class postpones building the shared factory until create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final RecordARDetailAdapter_Factory INSTANCE = new RecordARDetailAdapter_Factory();
  }
}
