/*
 * Supplies RecordDetailAdapter objects to Dagger, returning a new adapter from the no-argument
 * constructor on each get.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class RecordDetailAdapter_Factory implements Factory<RecordDetailAdapter> {
  @Override
  public RecordDetailAdapter get() {
    return newInstance();
  }

  public static RecordDetailAdapter_Factory create() {
    // The same stateless factory object is returned on every call, held in the nested class below.
    return InstanceHolder.INSTANCE;
  }

  public static RecordDetailAdapter newInstance() {
    return new RecordDetailAdapter();
  }

  private static final class InstanceHolder {
    private static final RecordDetailAdapter_Factory INSTANCE = new RecordDetailAdapter_Factory();
  }
}
