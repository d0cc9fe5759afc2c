/*
 * Serves the result of NoticeViewModel_HiltModules.KeyModule.provide, the constant true, through a
 * Factory<Boolean>; create() always returns the same instance.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import dagger.internal.Factory;

public final class NoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path for callers that want the value without going through a factory object.
   */
  public static boolean provide() {
    return NoticeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
