/*
 * Dagger factory for ReportReasonAdapter, which has a no-argument constructor: get() and
 * newInstance() make a new adapter every call, and create() returns the one factory kept in the
 * holder class.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class ReportReasonAdapter_Factory implements Factory<ReportReasonAdapter> {
  @Override
  public ReportReasonAdapter get() {
    return newInstance();
  }

  public static ReportReasonAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportReasonAdapter newInstance() {
    return new ReportReasonAdapter();
  }

  private static final class InstanceHolder {
    private static final ReportReasonAdapter_Factory INSTANCE = new ReportReasonAdapter_Factory();
  }
}
