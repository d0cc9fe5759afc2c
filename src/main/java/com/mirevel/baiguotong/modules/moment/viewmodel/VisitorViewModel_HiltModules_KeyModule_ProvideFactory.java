/*
 * Presents VisitorViewModel_HiltModules.KeyModule.provide, which returns true, as a
 * Factory<Boolean>; create() shares one lazily built instance.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import dagger.internal.Factory;

public final class VisitorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static VisitorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VisitorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
