/*
 * Builds FileTranslateHistoryAdapter objects with the no-argument constructor. create returns one
 * shared factory that holds no state, and get and newInstance create a new adapter on every call.
 */
package com.mirevel.baiguotong.modules.file.adapter;

import dagger.internal.Factory;

public final class FileTranslateHistoryAdapter_Factory implements Factory<FileTranslateHistoryAdapter> {
  @Override
  public FileTranslateHistoryAdapter get() {
    return newInstance();
  }

  public static FileTranslateHistoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileTranslateHistoryAdapter newInstance() {
    return new FileTranslateHistoryAdapter();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create is called, and class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final FileTranslateHistoryAdapter_Factory INSTANCE = new FileTranslateHistoryAdapter_Factory();
  }
}
