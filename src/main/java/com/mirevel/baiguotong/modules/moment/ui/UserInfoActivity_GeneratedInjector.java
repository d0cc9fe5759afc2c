/*
 * Declares one method that accepts a UserInfoActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface UserInfoActivity_GeneratedInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
