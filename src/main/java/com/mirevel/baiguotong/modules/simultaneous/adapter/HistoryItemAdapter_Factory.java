package com.mirevel.baiguotong.modules.simultaneous.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryItemAdapter_Factory implements Factory<HistoryItemAdapter> {
  @Override
  public HistoryItemAdapter get() {
    return newInstance();
  }

  public static HistoryItemAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryItemAdapter newInstance() {
    return new HistoryItemAdapter();
  }

  private static final class InstanceHolder {
    private static final HistoryItemAdapter_Factory INSTANCE = new HistoryItemAdapter_Factory();
  }
}
