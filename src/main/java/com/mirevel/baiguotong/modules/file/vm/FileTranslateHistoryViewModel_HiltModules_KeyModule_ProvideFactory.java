/*
 * Wraps KeyModule.provide as a Factory of Boolean. get boxes the constant true that the module
 * method returns, and create returns one shared factory, built lazily, that holds no state.
 */
package com.mirevel.baiguotong.modules.file.vm;

import dagger.internal.Factory;

public final class FileTranslateHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FileTranslateHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FileTranslateHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FileTranslateHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileTranslateHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
