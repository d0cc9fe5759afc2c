/*
 * Declares one method that receives a FollowingActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface FollowingActivity_GeneratedInjector {
  void injectFollowingActivity(FollowingActivity followingActivity);
}
