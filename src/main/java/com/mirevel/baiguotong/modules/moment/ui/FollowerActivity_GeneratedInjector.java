/*
 * Declares a single method that takes a FollowerActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface FollowerActivity_GeneratedInjector {
  void injectFollowerActivity(FollowerActivity followerActivity);
}
