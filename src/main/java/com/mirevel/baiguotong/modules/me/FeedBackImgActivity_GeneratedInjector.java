/*
 * Declares a single injection entry point taking a FeedBackImgActivity instance.
 */
package com.mirevel.baiguotong.modules.me;

public interface FeedBackImgActivity_GeneratedInjector {
  void injectFeedBackImgActivity(FeedBackImgActivity feedBackImgActivity);
}
