/*
 * Supplies SummaryDetailViewModel objects to Dagger. get() delegates to newInstance(), which
 * builds a new view model with no arguments on each call. The factory holds no state, so create()
 * returns a single instance from a nested holder class.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel;

import dagger.internal.Factory;

public final class SummaryDetailViewModel_Factory implements Factory<SummaryDetailViewModel> {
  @Override
  public SummaryDetailViewModel get() {
    return newInstance();
  }

  public static SummaryDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryDetailViewModel newInstance() {
    return new SummaryDetailViewModel();
  }

  private static final class InstanceHolder {
    private static final SummaryDetailViewModel_Factory INSTANCE = new SummaryDetailViewModel_Factory();
  }
}
