/*
 * Declares a single injection entry point taking a CheckListInfoActivity instance.
 */
package com.mirevel.baiguotong.modules.me;

public interface CheckListInfoActivity_GeneratedInjector {
  void injectCheckListInfoActivity(CheckListInfoActivity checkListInfoActivity);
}
