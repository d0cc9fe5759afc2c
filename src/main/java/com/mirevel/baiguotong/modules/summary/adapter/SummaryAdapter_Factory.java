/*
 * Creates SummaryAdapter objects with the no-argument constructor. get() builds a new adapter on
 * every call, while create() returns one shared, stateless factory from a holder class.
 */
package com.mirevel.baiguotong.modules.summary.adapter;

import dagger.internal.Factory;

public final class SummaryAdapter_Factory implements Factory<SummaryAdapter> {
  @Override
  public SummaryAdapter get() {
    return newInstance();
  }

  public static SummaryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryAdapter newInstance() {
    return new SummaryAdapter();
  }

  private static final class InstanceHolder {
    private static final SummaryAdapter_Factory INSTANCE = new SummaryAdapter_Factory();
  }
}
