/*
 * Dagger factory for ProductIntroductionAdapter: get and newInstance build a new adapter on each
 * call, while create returns one shared factory held in a lazily loaded holder class.
 */
package com.mirevel.baiguotong.modules.product_introduction.adapter;

import dagger.internal.Factory;

public final class ProductIntroductionAdapter_Factory implements Factory<ProductIntroductionAdapter> {
  @Override
  public ProductIntroductionAdapter get() {
    return newInstance();
  }

  public static ProductIntroductionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductIntroductionAdapter newInstance() {
    return new ProductIntroductionAdapter();
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the single factory is created
   * lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ProductIntroductionAdapter_Factory INSTANCE = new ProductIntroductionAdapter_Factory();
  }
}
