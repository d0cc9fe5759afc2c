/*
 * Builds FileFormatAdapter objects with the no-argument constructor. create returns one shared
 * factory that holds no state, and get returns a new adapter on every call.
 */
package com.mirevel.baiguotong.modules.file.adapter;

import dagger.internal.Factory;

public final class FileFormatAdapter_Factory implements Factory<FileFormatAdapter> {
  @Override
  public FileFormatAdapter get() {
    return newInstance();
  }

  public static FileFormatAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileFormatAdapter newInstance() {
    return new FileFormatAdapter();
  }

  private static final class InstanceHolder {
    private static final FileFormatAdapter_Factory INSTANCE = new FileFormatAdapter_Factory();
  }
}
