/*
 * Supplies SummaryStateViewModel objects to Dagger. Every get() call goes through newInstance(),
 * which builds a new view model with no arguments. create() returns one shared factory, loaded
 * lazily through the InstanceHolder class.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel;

import dagger.internal.Factory;

public final class SummaryStateViewModel_Factory implements Factory<SummaryStateViewModel> {
  @Override
  public SummaryStateViewModel get() {
    return newInstance();
  }

  public static SummaryStateViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SummaryStateViewModel newInstance() {
    return new SummaryStateViewModel();
  }

  private static final class InstanceHolder {
    private static final SummaryStateViewModel_Factory INSTANCE = new SummaryStateViewModel_Factory();
  }
}
