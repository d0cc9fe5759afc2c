/*
 * Wraps KeyModule.provide as a Factory of Boolean. get boxes the constant true that the module
 * returns, and create hands out one shared factory that holds no state.
 */
package com.mirevel.baiguotong.modules.file.vm;

import dagger.internal.Factory;

public final class FileFormatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FileFormatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FileFormatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FileFormatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileFormatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
