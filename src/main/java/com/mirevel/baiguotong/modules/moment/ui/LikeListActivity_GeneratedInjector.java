/*
 * Declares a single method that takes a LikeListActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface LikeListActivity_GeneratedInjector {
  void injectLikeListActivity(LikeListActivity likeListActivity);
}
