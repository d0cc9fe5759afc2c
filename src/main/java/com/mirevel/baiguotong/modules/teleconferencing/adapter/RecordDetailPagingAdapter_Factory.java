/*
 * Supplies RecordDetailPagingAdapter objects for Dagger's Factory interface; get and newInstance
 * both build a new adapter, which the activity injector can receive through a provider.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class RecordDetailPagingAdapter_Factory implements Factory<RecordDetailPagingAdapter> {
  @Override
  public RecordDetailPagingAdapter get() {
    return newInstance();
  }

  public static RecordDetailPagingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordDetailPagingAdapter newInstance() {
    return new RecordDetailPagingAdapter();
  }

  /**
   * The single factory is created lazily the first time create runs.
   */
  private static final class InstanceHolder {
    private static final RecordDetailPagingAdapter_Factory INSTANCE = new RecordDetailPagingAdapter_Factory();
  }
}
