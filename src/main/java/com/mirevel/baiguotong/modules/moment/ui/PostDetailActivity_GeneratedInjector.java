/*
 * Declares a single method that accepts a PostDetailActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface PostDetailActivity_GeneratedInjector {
  void injectPostDetailActivity(PostDetailActivity postDetailActivity);
}
