/*
 * Dagger factory for FeeInquiryAdapter. create() hands out one shared factory, and each get() or
 * newInstance() constructs a separate adapter.
 */
package com.mirevel.baiguotong.modules.me.adapter;

import dagger.internal.Factory;

public final class FeeInquiryAdapter_Factory implements Factory<FeeInquiryAdapter> {
  @Override
  public FeeInquiryAdapter get() {
    return newInstance();
  }

  public static FeeInquiryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeeInquiryAdapter newInstance() {
    return new FeeInquiryAdapter();
  }

  private static final class InstanceHolder {
    private static final FeeInquiryAdapter_Factory INSTANCE = new FeeInquiryAdapter_Factory();
  }
}
