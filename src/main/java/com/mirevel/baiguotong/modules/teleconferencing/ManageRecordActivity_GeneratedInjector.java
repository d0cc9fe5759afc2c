/*
 * Declares the one method through which a ManageRecordActivity receives its injected dependencies.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface ManageRecordActivity_GeneratedInjector {
  void injectManageRecordActivity(ManageRecordActivity manageRecordActivity);
}
