/*
 * Supplies ToolAdapter objects to Dagger; create always returns the same factory, and each get
 * builds a new adapter.
 */
package com.mirevel.baiguotong.modules.home.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ToolAdapter_Factory implements Factory<ToolAdapter> {
  @Override
    public ToolAdapter  get() {
        return newInstance();
  }

  public static ToolAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolAdapter newInstance() {
    return new ToolAdapter();
  }

  private static final class InstanceHolder {
    private static final ToolAdapter_Factory INSTANCE = new ToolAdapter_Factory();
  }
}
