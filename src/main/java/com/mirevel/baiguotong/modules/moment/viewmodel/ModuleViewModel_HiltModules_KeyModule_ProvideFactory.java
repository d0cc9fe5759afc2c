/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. create() returns one shared
 * instance from a holder class, and both get() and the static provide() delegate to
 * KeyModule.provide.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel;

import dagger.internal.Factory;

public final class ModuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ModuleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModuleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ModuleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModuleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
