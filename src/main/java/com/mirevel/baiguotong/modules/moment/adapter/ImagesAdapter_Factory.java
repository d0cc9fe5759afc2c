/*
 * Dagger factory producing ImagesAdapter with its no-argument constructor; each get() or
 * newInstance() call creates a new adapter, and create() returns the shared factory from the
 * lazily loaded holder.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class ImagesAdapter_Factory implements Factory<ImagesAdapter> {
  @Override
  public ImagesAdapter get() {
    return newInstance();
  }

  public static ImagesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImagesAdapter newInstance() {
    return new ImagesAdapter();
  }

  private static final class InstanceHolder {
    private static final ImagesAdapter_Factory INSTANCE = new ImagesAdapter_Factory();
  }
}
