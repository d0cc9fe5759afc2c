/*
 * Shared Dagger factory for KeyModule's boolean map entry. create always returns one instance,
 * built on first use inside InstanceHolder. Both get and provide return KeyModule.provide(), which
 * returns true.
 */
package com.mirevel.baiguotong.modules.interpreter.viewmodel;

import dagger.internal.Factory;

public final class InterpreterHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterpreterHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterpreterHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InterpreterHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterpreterHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
