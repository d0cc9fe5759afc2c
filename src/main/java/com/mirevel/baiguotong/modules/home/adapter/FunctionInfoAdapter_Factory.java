/*
 * Supplies FunctionInfoAdapter objects to Dagger; the factory is one shared object, while each get
 * call builds a new adapter with no arguments.
 */
package com.mirevel.baiguotong.modules.home.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FunctionInfoAdapter_Factory implements Factory<FunctionInfoAdapter> {
  @Override
    public FunctionInfoAdapter  get() {
        return newInstance();
  }

  public static FunctionInfoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FunctionInfoAdapter newInstance() {
    return new FunctionInfoAdapter();
  }

  // Class initialization creates the shared factory only when create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final FunctionInfoAdapter_Factory INSTANCE = new FunctionInfoAdapter_Factory();
  }
}
