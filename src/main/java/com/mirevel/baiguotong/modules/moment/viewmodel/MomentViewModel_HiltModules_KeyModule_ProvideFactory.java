/*
 * Wraps MomentViewModel_HiltModules.KeyModule.provide, which always returns true, in a
 * Factory<Boolean> whose single instance create() hands out.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import dagger.internal.Factory;

public final class MomentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MomentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MomentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building INSTANCE until create() is first called, and builds it only
   * once.
   */
  private static final class InstanceHolder {
    private static final MomentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MomentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
