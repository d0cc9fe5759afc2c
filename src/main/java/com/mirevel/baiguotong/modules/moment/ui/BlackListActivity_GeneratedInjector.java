/*
 * Declares a single method that receives a BlackListActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface BlackListActivity_GeneratedInjector {
  void injectBlackListActivity(BlackListActivity blackListActivity);
}
