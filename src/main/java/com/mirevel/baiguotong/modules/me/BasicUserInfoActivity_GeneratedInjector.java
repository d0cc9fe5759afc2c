/*
 * Declares one injection method that receives a BasicUserInfoActivity instance.
 */
package com.mirevel.baiguotong.modules.me;

public interface BasicUserInfoActivity_GeneratedInjector {
  void injectBasicUserInfoActivity(BasicUserInfoActivity basicUserInfoActivity);
}
