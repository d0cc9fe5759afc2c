/*
 * Exposes the constant true from MomentNoticeViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory<Boolean>, using one shared instance.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import dagger.internal.Factory;

public final class MomentNoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is autoboxed to Boolean.TRUE here.
    return provide();
  }

  public static MomentNoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MomentNoticeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, the first time create() is called.
   */
  private static final class InstanceHolder {
    private static final MomentNoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MomentNoticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
