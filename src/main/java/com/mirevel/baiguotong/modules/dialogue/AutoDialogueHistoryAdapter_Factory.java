/*
 * Creates AutoDialogueHistoryAdapter objects through their no-argument constructor. The factory
 * keeps no state, so create returns one shared factory, while get and newInstance build a new
 * adapter on every call.
 */
package com.mirevel.baiguotong.modules.dialogue;

import dagger.internal.Factory;

public final class AutoDialogueHistoryAdapter_Factory implements Factory<AutoDialogueHistoryAdapter> {
  @Override
  public AutoDialogueHistoryAdapter get() {
    return newInstance();
  }

  public static AutoDialogueHistoryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoDialogueHistoryAdapter newInstance() {
    return new AutoDialogueHistoryAdapter();
  }

  /**
   * Holder idiom: INSTANCE is built on the first call to create, and the JVM's class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AutoDialogueHistoryAdapter_Factory INSTANCE = new AutoDialogueHistoryAdapter_Factory();
  }
}
