/*
 * Declares the one method through which a ManageCloudRecordActivity has its dependencies injected.
 */
package com.mirevel.baiguotong.modules.teleconferencing;

public interface ManageCloudRecordActivity_GeneratedInjector {
  void injectManageCloudRecordActivity(ManageCloudRecordActivity manageCloudRecordActivity);
}
