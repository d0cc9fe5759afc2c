/*
 * Builds SearchRecordAdapter objects for Dagger, creating a separate adapter on each get or
 * newInstance call.
 */
package com.mirevel.baiguotong.modules.teleconferencing.adapter;

import dagger.internal.Factory;

public final class SearchRecordAdapter_Factory implements Factory<SearchRecordAdapter> {
  @Override
  public SearchRecordAdapter get() {
    return newInstance();
  }

  public static SearchRecordAdapter_Factory create() {
    // Returns one shared, stateless factory, created lazily by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static SearchRecordAdapter newInstance() {
    return new SearchRecordAdapter();
  }

  private static final class InstanceHolder {
    private static final SearchRecordAdapter_Factory INSTANCE = new SearchRecordAdapter_Factory();
  }
}
