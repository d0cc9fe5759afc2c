/*
 * Dagger factory that builds CommentListAdapter with no arguments: every get() or newInstance()
 * call yields a new adapter, while create() always hands back the single factory kept in the
 * nested holder class.
 */
package com.mirevel.baiguotong.modules.moment.adapter;

import dagger.internal.Factory;

public final class CommentListAdapter_Factory implements Factory<CommentListAdapter> {
  @Override
  public CommentListAdapter get() {
    return newInstance();
  }

  public static CommentListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentListAdapter newInstance() {
    return new CommentListAdapter();
  }

  private static final class InstanceHolder {
    private static final CommentListAdapter_Factory INSTANCE = new CommentListAdapter_Factory();
  }
}
