/*
 * Dagger factory that builds a new InterpreterHistoryAdapter on every get() call. create() always
 * returns one shared factory instance, kept in a nested holder class.
 */
package com.mirevel.baiguotong.modules.interpreter.adapter;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class InterpreterHistoryAdapter_Factory implements Factory<InterpreterHistoryAdapter> {
  @Override
  public InterpreterHistoryAdapter get() {
    return newInstance();
  }

  public static InterpreterHistoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterpreterHistoryAdapter newInstance() {
    return new InterpreterHistoryAdapter();
  }

  /**
   * Class initialisation creates INSTANCE only when create() first reads this holder.
   */
  private static final class InstanceHolder {
    private static final InterpreterHistoryAdapter_Factory INSTANCE = new InterpreterHistoryAdapter_Factory();
  }
}
