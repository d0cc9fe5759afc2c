/*
 * Supplies the boolean that MomentImagesViewModel_HiltModules.KeyModule.provide returns, as a
 * Dagger Factory<Boolean>, sharing one factory instance across all create() calls.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import dagger.internal.Factory;

public final class MomentImagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MomentImagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MomentImagesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the single factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MomentImagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MomentImagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
